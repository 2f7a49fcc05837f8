/*
 * Scans a barcode with the camera, looks up its live stock through the REST API and returns the
 * first stock record found to the calling activity as JSON in the "stock" extra. Intent extras
 * steer the lookup: "set" picks the set endpoint over the individual one, "quoteId" goes with
 * every search and "product_id" goes into any stock-add request. Each scan is handled two seconds
 * later through a Handler, which resumes the preview and runs an asynchronous Retrofit call. The
 * response either finishes the activity with RESULT_OK or shows a red toast. The stock-alert,
 * quantity and add-stock dialogs chain into each other and share the flag fields declared partway
 * down the class.
 */
package com.pellaro.digitalcatalogue.updated;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;
import com.google.zxing.Result;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.pellaro.dclist.AddNewStockRequest;
import com.pellaro.dclist.AppProperty;
import com.pellaro.dclist.ClientConfig;
import com.pellaro.dclist.MessageList;
import com.pellaro.dclist.StockPickList;
import com.pellaro.digitalcatalogue.BaseActivity;
import com.pellaro.digitalcatalogue.R;
import com.pellaro.digitalcatalogue.UILApplication;
import com.pellaro.digitalcatalogue.network.APIClient;
import com.pellaro.digitalcatalogue.network.APIInterface;
import com.pellaro.digitalcatalogue.network.model.AllGodowns;
import com.pellaro.digitalcatalogue.network.model.AllGodwonsRack;
import com.pellaro.digitalcatalogue.network.model.CommonResponse;
import com.pellaro.digitalcatalogue.updated.model.MultiStockLive;
import com.pellaro.digitalcatalogue.updated.model.StockLiveResponse;
import com.pellaro.model.data.QuoteDetail;
import com.plexussquaredc.util.Util;

import java.util.ArrayList;
import java.util.List;

import me.dm7.barcodescanner.zxing.ZXingScannerView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Receives decoded barcodes from ZXingScannerView through handleResult and reports back with
 * setResult, so it is meant to be started for a result.
 */
public class StockLiveScannerActivity extends BaseActivity implements ZXingScannerView.ResultHandler
{

	private static List<StockPickList> mStockPickList;
	private ZXingScannerView mScannerView;
	/**
	 * Trimmed text of the last decoded barcode; it keeps its previous value when a scan carries no
	 * text, so it is empty only until the first readable scan.
	 */
	private String result = "";
	private APIInterface mApi;
	private Context mContext;
	/**
	 * The quantity dialog currently on screen; a fresh one is built on each call and any showing
	 * one is dismissed first.
	 */
	private Dialog dialogSelection = null;
	/**
	 * Defaults to 0 when the caller passes no "quoteId"; sent with both search endpoints.
	 */
	private int quoteId = 0;
	/**
	 * Copied as ProductID into each AddNewStockRequest built by addStockRequest.
	 */
	private int productId = 0;
	private QuoteDetail quoteDetail;
	/**
	 * True routes scans to getStockSet, false to getStockIndividual.
	 */
	private boolean isSet = false;
	private String type;
	private DisplayImageOptions options;

	@Override
	public void onCreate(Bundle state)
	{
		super.onCreate(state);
		setContentView(R.layout.activity_barcode_scanner);
		mContext = this;

		ViewGroup contentFrame = findViewById(R.id.content_frame);
		Button btnSubmit = findViewById(R.id.submit_button);

		// Retrofit needs a base URL ending in "/", hence the appended slash after host and
		// merchant path.
		mApi = APIClient.getClientServlet(ClientConfig.REST_HOSTNAME + ClientConfig.merchantPath + "/").create(APIInterface.class);
		quoteId = getIntent().getIntExtra("quoteId", 0);
		productId = getIntent().getIntExtra("product_id", 0);
		isSet = getIntent().getBooleanExtra("set", false);
		// The scanner view is added to content_frame here, but the camera only starts in onResume.
		mScannerView = new ZXingScannerView(this);
		contentFrame.addView(mScannerView);

		btnSubmit.setText(getString(R.string.Cancel));

		setThemeBackground(btnSubmit);

		// The single layout button is relabelled Cancel and ends the activity with RESULT_CANCELED
		// and no data.
		btnSubmit.setOnClickListener(v -> {

			setResult(RESULT_CANCELED);
			finish();
		});
	}

	@Override
	public void onResume()
	{
		// Registration and camera start repeat on every resume because onPause stops the camera.
		super.onResume();
		mScannerView.setResultHandler(this); // Register ourselves as a handler
		// for scan results.
		mScannerView.startCamera();          // Start camera on resume
	}

	@Override
	public void onPause()
	{
		super.onPause();
		mScannerView.stopCamera();           // Stop camera on pause
	}

	@Override
	public void handleResult(Result rawResult)
	{
		// A null result or null text leaves the previous barcode in place rather than clearing it.
		if (rawResult != null && rawResult.getText() != null)
		{
			result = rawResult.getText().trim();
		}
		// Work runs 2000 ms later; the check on result happens inside the Runnable, so it sees
		// whatever the field holds at that moment.
		new Handler().postDelayed(new Runnable()
		{
			@Override
			public void run()
			{

				// The preview is resumed before the lookup, so a further scan can arrive and start
				// another request while this one is in flight.
				mScannerView.resumeCameraPreview(StockLiveScannerActivity.this);

				if (!result.isEmpty())
				{
					if (isSet)
					{
						getStockSet(result);
					} else
					{
						getStockIndividual(result);
					}

				} else
				{
					Toast.makeText(StockLiveScannerActivity.this, "Invalid barcode", Toast.LENGTH_SHORT).show();
				}
			}
		}, 2000);


	}

	private void getStockIndividual(String strBarcode)
	{
		Util.showProgressDialog(mContext);
		// Both callbacks close the progress dialog; a response of any HTTP status goes to
		// stockSelectionTransit, while a network failure shows the generic fetch error.
		Call<JsonElement> mStockLiveCall = mApi.searchLiveStockObj(Util.getSession(), strBarcode, 0, false, 25, "", AppProperty.buyerUserID, 0, false, true, quoteId);
		mStockLiveCall.enqueue(new Callback<JsonElement>()
		{
			@Override
			public void onResponse(Call<JsonElement> call, Response<JsonElement> response)
			{
				Util.removeProgressDialog();
				stockSelectionTransit(response);
			}

			@Override
			public void onFailure(Call<JsonElement> call, Throwable t)
			{
				Util.removeProgressDialog();
				displayToastError(MessageList.error_fetching_data);
			}
		});
	}

	/**
	 * Handles a single-item response by taking only the first stock entry of the first product of
	 * the first result. It enriches that entry with godown and rack names, then either returns the
	 * stock or offers to add stock when none is left.
	 */
	private void stockSelectionIndividual(Response<JsonElement> response)
	{
		try
		{
			List<MultiStockLive> mLiveStock = new ArrayList<>();
			List<StockLiveResponse> mStockLiveResponse = null;
			ArrayList<AddNewStockRequest> mStockRequestList = new ArrayList<>();


			// A case-insensitive substring test on the whole JSON text, so the word "failure"
			// anywhere in the body sends it down the CommonResponse path.
			if (response.body().toString().toLowerCase().contains("failure"))
			{
				CommonResponse mResultResponse = new Gson().fromJson(response.body(), CommonResponse.class);
				displayToastError(mResultResponse.getMessage());
			} else
			{
				mStockLiveResponse = new Gson().fromJson(response.body(), new TypeToken<List<StockLiveResponse>>()
				{
				}.getType());
				if (mStockLiveResponse.size() > 0)
				{
					// An empty productInfoList or multiStock list throws here and ends in the
					// catch below with only a stack trace.
					MultiStockLive multiStockLive = mStockLiveResponse.get(0).productInfoList.get(0).multiStock.get(0);
					// A godown missing from StockSelectionLiveActivity.mAllGodwons is treated as
					// no access to the product.
					if (StockSelectionLiveActivity.mAllGodwons.get(multiStockLive.godownId) != null)
					{
						AllGodowns godown = StockSelectionLiveActivity.mAllGodwons.get(multiStockLive.godownId);
						for (AllGodwonsRack rack : godown.racks)
						{
							// rackNo is a string parsed on every comparison; a non-numeric value
							// throws NumberFormatException, which the outer catch swallows.
							if (rack.rackno == Integer.parseInt(multiStockLive.rackNo))
							{
								multiStockLive.rack = rack.name;
								multiStockLive.rackName = rack.name;
								break;
							}
						}
						multiStockLive.godown = godown.name;
						multiStockLive.godownName = godown.name;
						// Zero or negative stock builds one add-stock request and opens the alert
						// instead of returning a result.
						if (multiStockLive.stock <= 0)
						{
							// Serialising to JSON and back copies the fields with matching names
							// from MultiStockLive into a StockPickList.
							mStockRequestList.add(addStockRequest(productId, new Gson().fromJson(new Gson().toJson(multiStockLive), StockPickList.class)));
							alertDialog("Stock not available " + multiStockLive.Itemcode, mStockRequestList);
						} else
						{
							mLiveStock.add(multiStockLive);
							Intent intent = new Intent();
							// The whole first response is returned, not the enriched mLiveStock
							// list.
							intent.putExtra("stock", new Gson().toJson(mStockLiveResponse.get(0)));
							setResult(RESULT_OK, intent);
							finish();
						}
					} else
					{
						displayToastError("You have no access to this product " + multiStockLive.Itemcode);
					}
				} else
				{
					displayToastError(MessageList.barcodeNotFound);
				}
			}

		} catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	private void getStockSet(String strBarcode)
	{
		Util.showProgressDialog(mContext);
		Call<JsonElement> mStockLiveCall = mApi.searchLiveStockSet(Util.getSession(), strBarcode, true, quoteId);
		mStockLiveCall.enqueue(new Callback<JsonElement>()
		{
			@Override
			public void onResponse(Call<JsonElement> call, Response<JsonElement> response)
			{
				Util.removeProgressDialog();
				stockSelectionTransit(response);
			}

			@Override
			public void onFailure(Call<JsonElement> call, Throwable t)
			{
				Util.removeProgressDialog();
				displayToastError(MessageList.error_fetching_data);
			}
		});
	}

	/**
	 * Handles a set response by walking every stock entry of the first product. It collects item
	 * codes that lack godown access or stock, then returns the result only when every entry has
	 * both.
	 */
	private void stockSelectionSet(Response<JsonElement> response)
	{
		try
		{
			List<MultiStockLive> mLiveStock = new ArrayList<>();
			List<StockLiveResponse> mStockLiveResponse = null;
			ArrayList<AddNewStockRequest> mStockRequestList = new ArrayList<>();


			if (response.body().toString().toLowerCase().contains("failure"))
			{
				CommonResponse mResultResponse = new Gson().fromJson(response.body(), CommonResponse.class);
				displayToastError(mResultResponse.getMessage());
			} else
			{
				mStockLiveResponse = new Gson().fromJson(response.body(), new TypeToken<List<StockLiveResponse>>()
				{
				}.getType());
				StringBuilder stringBuilder = new StringBuilder();
				if (mStockLiveResponse.size() > 0)
				{
					for (MultiStockLive multiStockLive : mStockLiveResponse.get(0).productInfoList.get(0).multiStock)
					{
						if (StockSelectionLiveActivity.mAllGodwons.get(multiStockLive.godownId) != null)
						{

							AllGodowns godown = StockSelectionLiveActivity.mAllGodwons.get(multiStockLive.godownId);
							// Godown names are only filled in when a matching rack exists
							for (AllGodwonsRack rack : godown.racks)
							{
								if (rack.rackno == Integer.parseInt(multiStockLive.rackNo))
								{
									multiStockLive.rack = rack.name;
									multiStockLive.rackName = rack.name;
									multiStockLive.godown = godown.name;
									multiStockLive.godownName = godown.name;
									break;
								}
							}
						} else
						{
							// The comma separates this code from whatever is appended next.
							stringBuilder.append(multiStockLive.Itemcode);
							stringBuilder.append(",");
							isGodownAccessNotAvailable = true;
						}
						// Checked for every entry, including those without godown access, so one
						// item can be counted in both groups.
						if (multiStockLive.stock <= 0)
						{
							mStockRequestList.add(addStockRequest(productId, new Gson().fromJson(new Gson().toJson(multiStockLive), StockPickList.class)));
							// Appended without a separator. For example, entry A with no access
							// and entry B with stock 0 leave the builder holding "A,B" before
							// Util.removeCommas is applied.
							stringBuilder.append(multiStockLive.Itemcode);
						}
						mLiveStock.add(multiStockLive);

					}
					// No access takes precedence: when any entry lacks access, the out-of-stock
					// alert is not shown even if stock requests were collected, and the flag is
					// cleared for the next scan.
					if (isGodownAccessNotAvailable)
					{
						displayToastError("You have no access to this product " + Util.removeCommas(stringBuilder.toString()));
						isGodownAccessNotAvailable = false;
					} else if (mStockRequestList.size() > 0)
					{
						alertDialog("Stock not available " + Util.removeCommas(stringBuilder.toString()), mStockRequestList);
					} else
					{
						Intent intent = new Intent();
						intent.putExtra("stock", new Gson().toJson(mStockLiveResponse.get(0)));
						setResult(RESULT_OK, intent);
						finish();
					}
				} else
				{
					displayToastError(MessageList.barcodeNotFound);
				}
			}

		} catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	/**
	 * Keeps alertDialog from opening a second alert. It is cleared by the alert's cancel button or
	 * by the quantity dialog's submit.
	 */
	boolean isStockNotAvailable = false;
	/**
	 * Set while looping over a set response and reset once its toast is shown, so it does not leak
	 * into the next scan.
	 */
	boolean isGodownAccessNotAvailable = false;
	boolean isStockAvailable = false;

	/**
	 * Used by both lookup paths: it returns the first result when the list is non-empty and
	 * performs no godown or stock checks.
	 */
	private void stockSelectionTransit(Response<JsonElement> response)
	{
		List<MultiStockLive> mLiveStock = new ArrayList<>();
		List<StockLiveResponse> mStockLiveResponse = null;
		ArrayList<AddNewStockRequest> mStockRequestList = new ArrayList<>();
		try
		{
			// A null body, which Retrofit gives for unsuccessful HTTP responses, throws here and
			// is only logged, so the user sees no message.
			if (response.body().toString().toLowerCase().contains("failure"))
			{
				CommonResponse mResultResponse = new Gson().fromJson(response.body(), CommonResponse.class);
				displayToastError(mResultResponse.getMessage());
			} else
			{
				mStockLiveResponse = new Gson().fromJson(response.body(), new TypeToken<List<StockLiveResponse>>()
				{
				}.getType());
				// An empty array means the barcode matched nothing.
				if (mStockLiveResponse.size() > 0)
				{
					Intent intent = new Intent();
					intent.putExtra("stock", new Gson().toJson(mStockLiveResponse.get(0)));
					setResult(RESULT_OK, intent);
					finish();
				} else
				{
					displayToastError(MessageList.barcodeNotFound);
				}
			}

		} catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	/**
	 * Maps a stock record onto the add-stock payload, taking the product id from the argument
	 * rather than from the record.
	 */
	private AddNewStockRequest addStockRequest(int productId, StockPickList stockPickList)
	{
		AddNewStockRequest mAddStockRequest = new AddNewStockRequest();
		mAddStockRequest.ID = stockPickList.stockId;
		mAddStockRequest.ProductID = String.valueOf(productId);
		mAddStockRequest.PDID = String.valueOf(stockPickList.pdid);
		mAddStockRequest.Stock = String.valueOf(stockPickList.stock);
		// Every request is sent as one new unit, with no stock warning and UpdateStock set.
		mAddStockRequest.NewStock = 1;
		mAddStockRequest.StockWarning = 0;
		// godownId is a string on StockPickList and must parse as an int, or this throws.
		mAddStockRequest.GodownID = Integer.parseInt(stockPickList.godownId);
		mAddStockRequest.ExpiryDate = stockPickList.ExpiryDate;
		mAddStockRequest.Itemcode = stockPickList.Itemcode;
		mAddStockRequest.RackNo = stockPickList.rackNo;
		mAddStockRequest.UpdateStock = true;
		return mAddStockRequest;
	}

	@Override
	protected void grandPermission(int code, boolean isSuccess)
	{

	}

	/**
	 * Shows a centred short toast built from the green custom layout; displayToastError below
	 * differs only in using the red layout.
	 */
	@Override
	public void displayToastSuccess(String message)
	{
		LayoutInflater inflater = getLayoutInflater();
		View layout = inflater.inflate(R.layout.custom_toast_center_green, (ViewGroup) findViewById(R.id.toast_layout_root));
		TextView text = layout.findViewById(R.id.toast_text);
		text.setText(message);
		Toast toast = new Toast(getApplicationContext());
		toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
		toast.setDuration(Toast.LENGTH_SHORT);
		toast.setView(layout);
		toast.show();
	}

	@Override
	public void displayToastError(String message)
	{
		LayoutInflater inflater = getLayoutInflater();
		View layout = inflater.inflate(R.layout.custom_toast_center_red, (ViewGroup) findViewById(R.id.toast_layout_root));

		TextView text = layout.findViewById(R.id.toast_text);
		text.setText(message);
		Toast toast = new Toast(getApplicationContext());
		toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
		toast.setDuration(Toast.LENGTH_SHORT);
		toast.setView(layout);
		toast.show();
	}

	private void showQuantityNormalDialog(ArrayList<AddNewStockRequest> mAddNewStockRequests)
	{
		int sdkVersion = Build.VERSION.SDK_INT;
		// Only one quantity dialog exists at a time; an open one is closed before being replaced.
		if (dialogSelection != null && dialogSelection.isShowing())
		{
			dialogSelection.dismiss();
		}
		// The Material alert theme exists only from Lollipop on, so older devices get the default
		// dialog style.
		if (sdkVersion >= Build.VERSION_CODES.LOLLIPOP)
		{
			dialogSelection = new Dialog(mContext, android.R.style.Theme_Material_Light_Dialog_Alert);
		} else
		{

			dialogSelection = new Dialog(mContext);
		}

		Window window = dialogSelection.getWindow();
		if (window != null)
		{
			window.setBackgroundDrawableResource(R.drawable.curved_background_dialog);
		}

		// Window features must be requested before content is added, which is why this precedes
		// setContentView.
		window.requestFeature(Window.FEATURE_NO_TITLE);
		window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
		dialogSelection.setTitle("Enter Stock");
		dialogSelection.setCancelable(true);
		dialogSelection.setContentView(R.layout.dialog_only_quantity);

		ImageLoader imageLoader = ImageLoader.getInstance();
		options = new DisplayImageOptions.Builder()
				.showImageOnLoading(R.drawable.ic_error)
				.showImageForEmptyUri(R.drawable.ic_error)
				.showImageOnFail(R.drawable.ic_error)
				.cacheInMemory(true)
				.cacheOnDisk(true)
				.considerExifParams(true)
				.displayer(new FadeInBitmapDisplayer(500, true, true, true))
				.bitmapConfig(Bitmap.Config.RGB_565)
				.build();

		TextView tvProducName = dialogSelection.findViewById(R.id.tv_prodname);
		ImageView imgView = dialogSelection.findViewById(R.id.product_iv);

		imgView.setVisibility(View.GONE);
		TextView mTvProductCode = dialogSelection.findViewById(R.id.tv_prodcode);
		TextView tvColor = dialogSelection.findViewById(R.id.tv_color);
		TextView tvSize = dialogSelection.findViewById(R.id.tv_size);
		TextView mTvOrderedquantity = dialogSelection.findViewById(R.id.quantity_tv);
		LinearLayout llItemCode = dialogSelection.findViewById(R.id.itemCodeLyt);
		LinearLayout llProductName = dialogSelection.findViewById(R.id.productNameLyt);
		LinearLayout llColor = dialogSelection.findViewById(R.id.colorLyt);
		LinearLayout llsize = dialogSelection.findViewById(R.id.sizeLyt);
		LinearLayout llOrderedQty = dialogSelection.findViewById(R.id.orderedQuantityLyt);


		ViewGroup parent = dialogSelection.findViewById(R.id.parent);
		final ImageView float_plus = dialogSelection.findViewById(R.id.float_plus);
		final ImageView float_minus = dialogSelection.findViewById(R.id.float_minus);
		Button btn_submit_placing_order = dialogSelection.findViewById(R.id.submit_quantity_btn);
		Button btnNext = dialogSelection.findViewById(R.id.next_button);
		LinearLayout llGodown = dialogSelection.findViewById(R.id.godown_details);
		LinearLayout llgodwonName = dialogSelection.findViewById(R.id.godown_name_layout);
		LinearLayout llrackName = dialogSelection.findViewById(R.id.rack_name_layout);
		LinearLayout llbarcode = dialogSelection.findViewById(R.id.barcode_layout);
		llbarcode.setVisibility(View.VISIBLE);
		LinearLayout llStock = dialogSelection.findViewById(R.id.stock_layout);
		LinearLayout llBatchNo = dialogSelection.findViewById(R.id.batch_no_layout);
		LinearLayout llExpiry = dialogSelection.findViewById(R.id.expiry_layout);
		TextView tvExpiry = dialogSelection.findViewById(R.id.expiry_tv);
		TextView tvBatchNo = dialogSelection.findViewById(R.id.batch_no_tv);
		TextView tvStock = dialogSelection.findViewById(R.id.stock_tv);
		TextView tvRackName = dialogSelection.findViewById(R.id.rack_name_tv);
		TextView tvBarcode = dialogSelection.findViewById(R.id.barcode_tv);
		TextView tvGodownName = dialogSelection.findViewById(R.id.godown_name_tv);
		Typeface boldStyle = Typeface.createFromAsset(UILApplication.getAppContext().getAssets(), AppProperty.fontStyleRobotoBold);
		btnNext.setVisibility(View.GONE);

		// Godown, barcode and rack rows describe only the first request in the list. Rows whose
		// godown or rack name is missing stay as the layout defines them.
		if (mAddNewStockRequests != null)
		{
			llGodown.setVisibility(View.VISIBLE);
			AllGodowns allGodwons = StockSelectionLiveActivity.mAllGodwons.get(mAddNewStockRequests.get(0).GodownID);
			if (allGodwons != null && !TextUtils.isEmpty(allGodwons.name))
			{
				llgodwonName.setVisibility(View.VISIBLE);
				tvGodownName.setText(allGodwons.name);
				tvBarcode.setText(mAddNewStockRequests.get(0).Itemcode);
				for (AllGodwonsRack mAllGodwonsRack : allGodwons.racks)
				{
					if (mAllGodwonsRack.rackno == Integer.parseInt(mAddNewStockRequests.get(0).RackNo))
					{
						if (!TextUtils.isEmpty(mAllGodwonsRack.name))
						{
							llrackName.setVisibility(View.VISIBLE);
							tvRackName.setText(mAllGodwonsRack.name);
						}
						break;
					}
				}
			}
		} else
		{
			llGodown.setVisibility(View.GONE);
		}
		webServices.setFont(parent);
		tvExpiry.setTypeface(boldStyle);
		tvBatchNo.setTypeface(boldStyle);


		final EditText quantity_edt = dialogSelection.findViewById(R.id.quantity_edt);
		float_plus.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				// An empty field counts as 0; the text is otherwise parsed as a double before
				// stepping by one.
				double quantity = TextUtils.isEmpty(quantity_edt.getText().toString().trim()) ? 0 : Double.parseDouble(quantity_edt.getText().toString().trim());

				quantity = quantity + 1;
				quantity_edt.setText(Util.convertQuantity(String.valueOf(quantity)));


			}
		});

		float_minus.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{

				double quantity = TextUtils.isEmpty(quantity_edt.getText().toString().trim()) ? 0 : Double.parseDouble(quantity_edt.getText().toString().trim());

				// Decrements only a positive value, so 3 becomes 2 and 0 stays 0.
				quantity = quantity > 0 ? quantity - 1 : quantity;

				quantity_edt.setText(Util.convertQuantity(String.valueOf(quantity)));
			}
		});


		btn_submit_placing_order.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				// Clearing the flag here lets a later scan raise the stock alert again.
				isStockNotAvailable = false;
				if (mAddNewStockRequests != null && mAddNewStockRequests.size() > 0)
				{
					// When offline, nothing is sent and no progress dialog is shown, but the
					// dialog still closes below.
					if (webServices.isOnline())
					{
						Util.showProgressDialog(mContext);
						addNewStock(mAddNewStockRequests);
					}
				}
				dialogSelection.dismiss();
			}
		});

		dialogSelection.show();

	}

	/**
	 * Shows the out-of-stock message with Cancel and Add Stock buttons. Add Stock hands the
	 * pending requests to the quantity dialog and leaves isStockNotAvailable set until that
	 * dialog's submit clears it.
	 */
	private void alertDialog(String message, ArrayList<AddNewStockRequest> mAddNewStockRequests)
	{
		// While the flag is set, further out-of-stock results from new scans show nothing.
		if (isStockNotAvailable)
		{
			return;
		}
		isStockNotAvailable = true;
		Dialog dialog = new Dialog(mContext, android.R.style.Theme_Material_Light_Dialog_Alert);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setCancelable(true);
		dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
		// The dialog is shown before its content is set, so the views are looked up only after
		// setContentView.
		dialog.show();
		dialog.setContentView(R.layout.dialog_stock_alert);
		Button cancelBtn = dialog.findViewById(R.id.cancel_button);
		Button addBtn = dialog.findViewById(R.id.add_stock_button);
		TextView tvmsg = dialog.findViewById(R.id.message_textview);
		tvmsg.setText(message);
		ViewGroup parent = dialog.findViewById(R.id.parent);
		webServices.setFont(parent);
		cancelBtn.setOnClickListener(v -> {
			isStockNotAvailable = false;
			dialog.dismiss();
		});
		addBtn.setOnClickListener(v -> {
			showQuantityNormalDialog(mAddNewStockRequests);
			dialog.dismiss();
		});
	}

	/**
	 * Sends all pending requests as one JSON array string, along with the session and buyer id,
	 * and reports the outcome through a toast. The progress dialog opened by the quantity dialog's
	 * submit is closed in both callbacks.
	 */
	public void addNewStock(ArrayList<AddNewStockRequest> mAddNewStockRequests)
	{
		String newStockJson = new Gson().toJson(mAddNewStockRequests);
		Call<CommonResponse> addStockRequestCall = mApi.addNewStock(Util.getSession(), AppProperty.buyerUserID, newStockJson);
		addStockRequestCall.enqueue(new Callback<CommonResponse>()
		{

			@Override
			public void onResponse(Call<CommonResponse> call, Response<CommonResponse> response)
			{
				Util.removeProgressDialog();
				if (response.body() != null)
				{
					// Status is compared case-insensitively with "success"; any other status shows
					// the server's message as an error.
					if (response.body().getStatus().equalsIgnoreCase("success"))
					{
						displayToastSuccess(response.body().getMessage());
					} else
					{
						displayToastError(response.body().getMessage());
					}

				} else
				{
					displayToastError("Stock add failed");
				}
			}

			@Override
			public void onFailure(Call<CommonResponse> call, Throwable t)
			{
				Util.removeProgressDialog();
				displayToastError("Stock add failed");
			}
		});
	}
}
