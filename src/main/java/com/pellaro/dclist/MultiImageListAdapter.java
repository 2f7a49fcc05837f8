package com.pellaro.dclist;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.pellaro.digitalcatalogue.UILApplication;
import com.pellaro.digitalcatalogue.WebServices;
import com.pellaro.stencil.R;

import java.util.ArrayList;

/**
 * Shows one image per MultiImage and reports taps to the listener. The adapter holds the
 * caller's list rather than a copy, so changes to that list need a notify call.
 */
public class MultiImageListAdapter extends RecyclerView.Adapter<MultiImageListAdapter.ViewHolder> {
	private ArrayList<MultiImage> multiImages;
	private Context mcontext;
	private ImageLoader imageLoader;
	private DisplayImageOptions imageOptions;
	private MultiImageListner imageListner;

	public MultiImageListAdapter(Context mcontext, ArrayList<MultiImage> multiImages,MultiImageListner imageListner){
		this.mcontext = mcontext;
		this.multiImages = multiImages;
		this.imageListner=imageListner;
		imageLoader = ImageLoader.getInstance();
		// A missing or failing URL shows ic_error. resetViewBeforeLoading stops a recycled view
		// from showing its old image while the new one loads.
		imageOptions = new DisplayImageOptions.Builder()
         .showImageForEmptyUri(R.drawable.ic_error) 
         .showImageOnFail(R.drawable.ic_error) 
         .resetViewBeforeLoading(true)  
         .cacheOnDisk(true) 
         .considerExifParams(true)
         .displayer(new FadeInBitmapDisplayer(300)) 
         .build();
	}


	@Override
	public MultiImageListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.product_multimage_item, parent, false);
		return new MultiImageListAdapter.ViewHolder(view);
	}

	@Override
	public void onBindViewHolder(final MultiImageListAdapter.ViewHolder holder, final int position) {


		imageLoader.displayImage(multiImages.get(position).getUrl(),
				holder.imageView_product, imageOptions);

		// Only selected items request focus; unselected items leave focus where it is.
		if (multiImages.get(position).isSelected()) {
			holder.imageView_product.requestFocus();
		}

		// OnClickImage is called once per tap, when the finger lifts; a drag along the strip is
		// taken by the list, which cancels the touch. The touch is kept (true) so that its up event
		// comes here; a click listener would spend the first tap on focus, as the image takes
		// focus in touch mode.
		holder.imageView_product.setOnTouchListener(new View.OnTouchListener() {
			@Override 
			public boolean onTouch(View v, MotionEvent event) {
				// The position is fixed at bind time. If items move without a rebind, this reports
				// a stale index.
				if (event.getAction() == MotionEvent.ACTION_UP) {
					imageListner.OnClickImage(v, position);
				}
				return true;
			}}); 


	}

	@Override
	public int getItemCount() {
		return multiImages.size();
	}

	@Override
	public void setHasStableIds(boolean hasStableIds) {
		super.setHasStableIds(hasStableIds);
	}

	// Each position gets its own view type so holders are not recycled across items
	@Override
	public int getItemViewType(int position) {

		return position;
	}
	/**
	 * The holder sets up the view and its font once, when the view is created.
	 */
	public class ViewHolder extends RecyclerView.ViewHolder {
		private ImageView imageView_product;

		public ViewHolder(View view) {
			super(view);
			imageView_product = view.findViewById(R.id.imageViewproduct);  

		    WebServices objwsWebServices=new WebServices();
			// If the font asset fails to load, the error is printed and the view keeps its default
			// typeface.
			try {
				Typeface type = Typeface.createFromAsset(UILApplication.getAppContext().getAssets(), 
						AppProperty.fontStyle);
				objwsWebServices.setFont(view.findViewById(R.id.mylayout), type);
			} catch (Exception e) {

				e.printStackTrace();
			}
		}
	}

}
