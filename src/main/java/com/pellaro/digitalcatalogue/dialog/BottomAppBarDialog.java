/*
 * Builds a full-width menu dialog of contact, barcode-scanning, custom-payment and custom-order
 * actions, and passes each tap to a BottomMenuListener supplied by the caller. The constructor
 * shapes the window before any content exists. onCreate then inflates the layout, decides which
 * rows to show from the app feature settings and ClientConfig contact values, and wires the click
 * handlers. Each action has three tappable views: a row, its image and a menu item. Every handler
 * first dismisses the dialog and then calls one listener method, so the caller acts after the menu
 * has closed.
 */
package com.pellaro.digitalcatalogue.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.databinding.DataBindingUtil;

import com.pellaro.dclist.ClientConfig;
import com.pellaro.digitalcatalogue.R;
import com.pellaro.digitalcatalogue.UILApplication;
import com.pellaro.digitalcatalogue.WebServices;
import com.pellaro.digitalcatalogue.databinding.DialogBottombarBinding;
import com.plexussquaredc.util.Util;

import java.util.Objects;

public class BottomAppBarDialog extends Dialog {

    /**
     * Receives every action chosen in the dialog. Handlers call it without a null check, so
     * callers must pass a non-null listener.
     */
    private final BottomMenuListener mListener;
    /**
     * Styles the window once, at construction: curved background, no title bar, width matching the
     * parent and height fitted to the content.
     */
    public BottomAppBarDialog(Context context, BottomMenuListener mListener) {
        super(context);
        this.mListener = mListener;
        Window window = getWindow();
        if (window != null) {
            Objects.requireNonNull(window);
            window.setBackgroundDrawableResource(R.drawable.curved_background_dialog);
        }
        // The no-title feature has to be requested before content is set. That is why it happens
        // here and not after setContentView in onCreate.
        window.requestFeature(Window.FEATURE_NO_TITLE);

        if (window != null) {
            WindowManager.LayoutParams layoutParams =
                    new WindowManager.LayoutParams();
            // Copying the current attributes first keeps every other window setting and overrides
            // only width and height.
            layoutParams.copyFrom(window.getAttributes());

            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;

            window.setAttributes(layoutParams);
        }
        // Lets the back key cancel the dialog without choosing an action.
        setCancelable(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflates through data binding with no parent, so the binding exposes each row, image and
        // menu view by id and its root becomes the dialog content.
        DialogBottombarBinding binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.dialog_bottombar, null, false);
        setContentView(binding.getRoot());
        new WebServices().setFont(binding.parent);

        // The custom order and custom payment rows are only ever made visible here. When their
        // conditions fail, they keep whatever visibility the layout gives them.
        if(UILApplication.getAppFeatures().isShow_custom_order())
            binding.customOrderLayout.setVisibility(View.VISIBLE);
        // Custom payment needs both a non-empty payment id and Util.isNotBranchOrExecutive() to
        // return true.
        if(!TextUtils.isEmpty(UILApplication.getAppFeatures().getCustom_paymentId()) && Util.isNotBranchOrExecutive())
            binding.customPaymentLayout.setVisibility(View.VISIBLE);

        // The contact sequence setting picks which contact rows appear. A blank setting skips
        // every row and hides the whole contact section.
        if(!UILApplication.getAppFeatures().getSequence_to_show_contact_details_on_slider_menu().toLowerCase().trim().isEmpty()){
            // Only the first three characters are read, so a setting such as "cwmif" becomes "cwm"
            // and can show at most call, WhatsApp and mail. A shorter setting is used whole. Each
            // row needs its own letter, so at most three of the seven contact rows can appear.
            String sequence = UILApplication.getAppFeatures().getSequence_to_show_contact_details_on_slider_menu().trim().length()>2 ? UILApplication.getAppFeatures().getSequence_to_show_contact_details_on_slider_menu().substring(0,3): UILApplication.getAppFeatures().getSequence_to_show_contact_details_on_slider_menu();
            // Set once any contact row is shown, so the contact section container is revealed only
            // when it has something to hold.
            boolean isShowContactLayout = false;

            // Each letter is matched case-insensitively anywhere in the sequence, and the matching
            // ClientConfig value must also be non-blank. For example, "CW" with a blank call value
            // never shows the call row.
            if(sequence.toLowerCase().trim().contains("c") && !ClientConfig.call.trim().isEmpty()){
                binding.callLayout.setVisibility(View.VISIBLE);
                isShowContactLayout = true;
            }
            // WhatsApp is checked through Util.isNotNullEmptyCheck, unlike the other contact
            // values, which use trim().isEmpty().
            if(sequence.toLowerCase().trim().contains("w")&& Util.isNotNullEmptyCheck(ClientConfig.whatsapp)){
                binding.whatsAppLayout.setVisibility(View.VISIBLE);
                isShowContactLayout = true;
            }
            if(sequence.toLowerCase().trim().contains("m") && !ClientConfig.email.trim().isEmpty()){
                binding.mailLayout.setVisibility(View.VISIBLE);
                isShowContactLayout = true;
            }
            if(sequence.toLowerCase().trim().contains("i") && !ClientConfig.instagram.trim().isEmpty()){
                binding.instaLayout.setVisibility(View.VISIBLE);
                isShowContactLayout = true;

            }
            if(sequence.toLowerCase().trim().contains("s") && !ClientConfig.skype.trim().isEmpty()){
                binding.skypeLayout.setVisibility(View.VISIBLE);
                isShowContactLayout = true;

            }
            if(sequence.toLowerCase().trim().contains("f") && !ClientConfig.facebook.trim().isEmpty()){
                binding.facebookLayout.setVisibility(View.VISIBLE);
                isShowContactLayout = true;

            }
            if(sequence.toLowerCase().trim().contains("t") && !ClientConfig.twitter.trim().isEmpty()){
                binding.twitterLayout.setVisibility(View.VISIBLE);
                isShowContactLayout = true;
            }

            if(isShowContactLayout){
                binding.mContactDetails.setVisibility(View.VISIBLE);
            }
        }else {
            // Reached only when the sequence is blank. A non-blank sequence that matches no row
            // leaves the section at its layout visibility.
            binding.mContactDetails.setVisibility(View.GONE);
        }

        // Every handler dismisses before calling the listener, so anything the listener opens
        // appears with the menu already gone. The string given to onContact names the channel.
        binding.whatsAppLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                mListener.onContact("WhatsApp");
            }
        });
        binding.whatsImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                mListener.onContact("WhatsApp");
            }
        });
        binding.menuWhatsapp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                mListener.onContact("WhatsApp");
            }
        });

        // Call, mail, Facebook, Instagram, Skype and Twitter follow the same three-view pattern,
        // each with its own type string.
        binding.callLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                mListener.onContact("Call");
            }
        });
        binding.callImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                mListener.onContact("Call");
            }
        });
        binding.menuCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                mListener.onContact("Call");
            }
        });

        binding.mailLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                mListener.onContact("Mail");
            }
        });
        binding.mailImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                mListener.onContact("Mail");
            }
        });
        binding.menuMail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                mListener.onContact("Mail");
            }
        });

        binding.facebookLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                mListener.onContact("Facebook");
            }
        });
        binding.facebookImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                mListener.onContact("Facebook");
            }
        });
        binding.menuFacebook.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                mListener.onContact("Facebook");
            }
        });
        //insta
        binding.instaLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                mListener.onContact("Insta");
            }
        });
        binding.instaImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                mListener.onContact("Insta");
            }
        });
        binding.menuInsta.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                mListener.onContact("Insta");
            }
        });
        binding.skypeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                mListener.onContact("Skype");
            }
        });
        binding.skypeImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                mListener.onContact("Skype");
            }
        });
        binding.menuSkype.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                mListener.onContact("Skype");
            }
        });

        binding.twitterLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                mListener.onContact("Twitter");
            }
        });
        binding.twitterImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                mListener.onContact("Twitter");
            }
        });
        binding.menuTwitter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                mListener.onContact("Twitter");
            }
        });
            binding.skypeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                mListener.onContact("Skype");
            }
        });
        binding.skypeImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                mListener.onContact("Skype");
            }
        });
        binding.menuSkype.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                mListener.onContact("Skype");
            }
        });
        // Barcode scanning, custom payment and custom order use their own listener methods instead
        // of onContact.
        binding.barcodeScannerLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                mListener.onScanBarcode();
            }
        });
        binding.barcodeScannerImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                mListener.onScanBarcode();
            }
        });
        binding.menubarcodeScanner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                mListener.onScanBarcode();
            }
        });


        binding.customPaymentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                mListener.onCustomPayment();
            }
        });
        binding.customPaymentImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                mListener.onCustomPayment();
            }
        });
        binding.menuCustomPayment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                mListener.onCustomPayment();
            }
        });

        // Handlers are attached to all three custom-order views regardless of the feature flag,
        // which only controls the visibility of customOrderLayout.
        binding.customOrderImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                mListener.onCustomOrder();
            }
        });

        binding.menuCustomOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                mListener.onCustomOrder();
            }
        });
        binding.customOrderLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                mListener.onCustomOrder();
            }
        });
    }

    /**
     * Implemented by the caller. onContact receives one of "WhatsApp", "Call", "Mail", "Facebook",
     * "Insta", "Skype" or "Twitter".
     */
    public interface BottomMenuListener{
        void onContact(String type);
        void onScanBarcode();
        void onCustomPayment();
        void onCustomOrder();
    }
}
