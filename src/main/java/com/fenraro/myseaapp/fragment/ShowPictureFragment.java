/*
 * Loads one picture from a URL passed in the arguments and shows it in a zoomable PhotoView.
 * onCreate builds the URL and the Universal Image Loader options. onCreateView starts the
 * asynchronous load, whose listener either adds the PhotoView to the frame layout or shows a toast
 * naming the failure.
 */
package com.fenraro.myseaapp.fragment;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.fenraro.myseaapp.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import uk.co.senab.photoview.PhotoView;

public class ShowPictureFragment extends Fragment {

	/**
	 * Key under which mContent is written in onSaveInstanceState and read back in onCreate.
	 */
	private static final String KEY_CONTENT = "ShowPictureFragment:Content";
	private String mContent = "picture";
	private String url;

	private ImageLoader imageLoader;
	private DisplayImageOptions options;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if ((savedInstanceState != null)
				&& savedInstanceState.containsKey(KEY_CONTENT)) {
			mContent = savedInstanceState.getString(KEY_CONTENT);
		}

		imageLoader = ImageLoader.getInstance();

		// The "pictureURL" argument must be present, since a null value makes replace throw; any
		// "[size]" placeholder in it becomes 800x600.
		url = getArguments().getString("pictureURL");
		url = url.replace("[size]", "800x600");
		// Empty URIs and failed loads show fixed drawables; images are cached in memory and on
		// disk, scaled exactly, decoded as RGB_565 and faded in over 300 ms.
		options = new DisplayImageOptions.Builder()
				.showImageForEmptyUri(R.drawable.ic_empty)
				.showImageOnFail(R.drawable.ic_error).resetViewBeforeLoading(true)
				.cacheInMemory(true).cacheOnDisc(true)
				.imageScaleType(ImageScaleType.EXACTLY)
				.bitmapConfig(Bitmap.Config.RGB_565).considerExifParams(true)
				.displayer(new FadeInBitmapDisplayer(300)).build();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		View view = inflater.inflate(R.layout.fragment_show_picture, container, false);
		final FrameLayout mainLayout = (FrameLayout) view
				.findViewById(R.id.fragment_show_picture_main_layout);

		imageLoader.loadImage(url, options,
				new SimpleImageLoadingListener() {
					@Override
					public void onLoadingComplete(String imageUri, View view,
							Bitmap loadedImage) {
						// The load can finish after the fragment has detached, so the view is only
						// built while an activity is attached.
						if (getActivity()!=null) {
							PhotoView photoView = new PhotoView(
									getActivity());
	
							photoView.setImageBitmap(loadedImage);

							// Add the PhotoView to the layout
							mainLayout.addView(photoView);
						}
					}

					@Override
					public void onLoadingFailed(String imageUri, View view,
							FailReason failReason) {
						String message = null;

						// A failure type not listed here leaves message null.
						switch (failReason.getType()) {
						case IO_ERROR:
							message = "Input/Output error";
							break;
						case DECODING_ERROR:
							message = "Image can't be decoded";
							break;
						case NETWORK_DENIED:
							message = "Downloads are denied";
							break;
						case OUT_OF_MEMORY:
							message = "Out Of Memory error";
							break;
						case UNKNOWN:
							message = "Unknown error";
							break;
						}

						if (getActivity()!=null && getActivity().getResources()!=null) {
							Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT)
							.show();
						}
					}
				});
		return view;
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putString(KEY_CONTENT, mContent);
	}
}
