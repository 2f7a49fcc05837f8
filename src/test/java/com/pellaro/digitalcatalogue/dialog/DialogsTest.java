/*
 * Shows each dialog fragment on a bare AppCompatActivity and checks what it renders and what it
 * reports to its listener. show builds a new host for every call and idles the main looper, so the
 * fragment's dialog exists when show returns. Inputs come through the fragments' newInstance
 * factories; the album dialog also reads static CollegeData lists. One test clears each dialog
 * class's mutable static reference fields by reflection and recreates the host, then asserts that
 * the restored fragment is gone from the fragment manager.
 */
package com.pellaro.digitalcatalogue.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;

import com.google.gson.Gson;
import com.pellaro.dclist.Album;
import com.pellaro.dclist.CollegeData;
import com.pellaro.dclist.Product;
import com.pellaro.dclist.QuoteRequest;
import com.pellaro.dclist.StockPickList;
import com.pellaro.digitalcatalogue.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DialogsTest {

    private static Dialog show(DialogFragment fragment) {
        // A plain AppCompatActivity host keeps the dialogs apart from the app's own screens.
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        fragment.show(host.getSupportFragmentManager(), "dialog");
        // fragment.show commits its transaction asynchronously; idling the main looper runs it, so
        // getDialog no longer returns null.
        shadowOf(Looper.getMainLooper()).idle();
        return fragment.getDialog();
    }

    @Test
    public void categoryInfoShowsEachFilledValueAsARow() {
        // The categoryId key and the empty Care value produce no rows, so only Fabric and Origin
        // remain, in the order they appear in the JSON.
        Dialog dialog = show(CategoryInfoDialog.newInstance(
                "{\"categoryId\":\"12\",\"Fabric\":\"Cotton\",\"Care\":\"\",\"Origin\":\"Surat\"}", () -> { }));
        TableLayout table = dialog.findViewById(R.id.table_layout);

        assertEquals(2, table.getChildCount());
        TableRow first = (TableRow) table.getChildAt(0);
        assertEquals("Fabric", ((TextView) first.findViewById(R.id.title_tv)).getText().toString());
        assertEquals("Cotton", ((TextView) first.findViewById(R.id.value_tv)).getText().toString());
        assertEquals("Origin", ((TextView) table.getChildAt(1).findViewById(R.id.title_tv)).getText().toString());

        // A null value and an array value are skipped as well, leaving just the Fabric row.
        dialog = show(CategoryInfoDialog.newInstance("{\"Fabric\":\"Silk\",\"Care\":null,\"Sizes\":[\"S\",\"M\"]}", () -> { }));
        assertEquals(1, ((TableLayout) dialog.findViewById(R.id.table_layout)).getChildCount());
    }

    @Test
    public void createAlbumHandsTheTypedAlbumToItsListener() {
        // The dialog defaults to the first subcategory and the first tag, as the expected JSON
        // below shows.
        CollegeData.subcategoryList = new ArrayList<>(Arrays.asList("Sarees", "Kurtis"));
        CollegeData.tagsList = new ArrayList<>(Arrays.asList("New"));
        List<Album> created = new ArrayList<>();
        CreateAlbumDialog.dialogOnClickListener listener = new CreateAlbumDialog.dialogOnClickListener() {
            @Override
            public void onCreate(Album album) {
                created.add(album);
            }

            @Override
            public void onCancel() {
            }
        };
        Dialog dialog = show(CreateAlbumDialog.newInstance(listener));
        ((EditText) dialog.findViewById(R.id.album_name_edt)).setText("  Festive  ");
        ((EditText) dialog.findViewById(R.id.album_description_edt)).setText("Diwali picks");
        // The name is typed with spaces around it, and the album the listener receives carries it
        // trimmed.
        dialog.findViewById(R.id.create_album_btn).performClick();

        // Comparing Gson output checks the values and also which fields are set, because Gson
        // leaves out null fields; the album therefore holds exactly these four.
        assertEquals("{\"albumName\":\"Festive\",\"description\":\"Diwali picks\",\"categoryName\":\"Sarees\",\"tag\":\"New\"}",
                new Gson().toJson(created.get(0)));

        // a merchant without tags
        CollegeData.tagsList = new ArrayList<>();
        // With no tags the album gets an empty tag. With nothing typed, the name and description
        // are empty strings rather than null, since they still appear in the JSON.
        dialog = show(CreateAlbumDialog.newInstance(listener));
        dialog.findViewById(R.id.create_album_btn).performClick();
        assertEquals("{\"albumName\":\"\",\"description\":\"\",\"categoryName\":\"Sarees\",\"tag\":\"\"}",
                new Gson().toJson(created.get(1)));
    }

    /** Recreated after the process died, with their statics gone, the dialogs close themselves instead of crashing. */
    @Test
    public void dialogsWhoseStaticsAreGoneCloseWhenRecreated() throws Exception {
        // The order gets the same status and voucher type that are passed to
        // OrderStatusListDialog.
        QuoteRequest order = new QuoteRequest();
        order.setStatus("New Order");
        order.setVoucherType("Sales Order");
        DialogFragment[] dialogs = {CategoryInfoDialog.newInstance("{\"Fabric\":\"Cotton\"}", () -> { }),
                CreateAlbumDialog.newInstance(new CreateAlbumDialog.dialogOnClickListener() {
                    public void onCreate(Album album) { }
                    public void onCancel() { }
                }),
                OnlyQuantityDialog.newInstance(new Product(), null, null), PutawayDialog.newInstance(false, new StockPickList(), list -> { }),
                OrderStatusListDialog.newInstance(5001, "Sales Order", "New Order", new OrderStatusListDialog.dialogOnClickListener() {
                    public void onSuccess(String status, String voucherType) { }
                    public void onCancel() { }
                }),
                UpdateOrderStatusDialog.newInstance(order, null)};
        // Each dialog gets its own host controller, so recreating one host cannot affect the next
        // dialog.
        for (DialogFragment fragment : dialogs) {
            ActivityController<AppCompatActivity> host = Robolectric.buildActivity(AppCompatActivity.class).setup();
            fragment.show(host.get().getSupportFragmentManager(), "dialog");
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(fragment.getDialog().isShowing());
            for (Field field : fragment.getClass().getDeclaredFields()) {
                // Only non-final static fields of object type are cleared: final fields cannot be
                // set, and primitives cannot hold null. This leaves the statics empty, as the
                // test's description of a dead process has them.
                if (Modifier.isStatic(field.getModifiers()) && !Modifier.isFinal(field.getModifiers()) && !field.getType().isPrimitive()) {
                    field.setAccessible(true);
                    // Passing null as the target makes Field.set write the static field itself.
                    field.set(null, null);
                }
            }
            // recreate destroys and rebuilds the activity, and the fragment manager restores the
            // dialog from saved state while the statics are now null.
            host.recreate();
            shadowOf(Looper.getMainLooper()).idle();
            // The class's simple name is the failure message, so a failure names the dialog that
            // stayed.
            assertNull(fragment.getClass().getSimpleName(), host.get().getSupportFragmentManager().findFragmentByTag("dialog"));
        }
    }

    @Test
    public void permissionDialogShowsItsMessageAndReportsTheButton() {
        List<String> pressed = new ArrayList<>();
        Dialog dialog = show(PermissionDialog.newInstance("Camera", R.drawable.ic_error, "Allow the camera to scan",
                "Deny", "Allow", new PermissionDialog.DialogDissmissListener() {
                    @Override
                    public void onPositive() {
                        pressed.add("positive");
                    }

                    @Override
                    public void onNegative() {
                        pressed.add("negative");
                    }
                }));
        assertEquals("Allow the camera to scan", ((TextView) dialog.findViewById(R.id.message_text_view)).getText().toString());
        assertEquals("Deny", ((TextView) dialog.findViewById(R.id.deny_button)).getText().toString());

        // Deny is clicked before Accept and the list records callbacks in call order, so each
        // button must reach its own callback.
        dialog.findViewById(R.id.deny_button).performClick();
        dialog.findViewById(R.id.accept_button).performClick();
        assertEquals(Arrays.asList("negative", "positive"), pressed);
    }
}
