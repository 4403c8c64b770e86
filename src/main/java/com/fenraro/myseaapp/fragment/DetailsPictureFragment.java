/*
 * Shows a single picture at a large size. onCreate reads the "pictureURL" and SHOW_MORE_PICS_TEXT
 * arguments, puts a fixed size into the URL and builds the image loader options. onCreateView
 * inflates the layout, optionally reveals the "more pictures" text, and starts an asynchronous
 * load through the shared ImageLoader unless the URL is the "dummyPicture" marker. On success the
 * bitmap is shown and a tap opens PictureGaleryActivity; on failure a toast names the failure
 * type. onResume closes the host activity when the "logout" preference is set.
 */
package com.fenraro.myseaapp.fragment;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.fenraro.myseaapp.MySeaApp;
import com.fenraro.myseaapp.R;
import com.fenraro.myseaapp.activities.PictureGaleryActivity;
import com.fenraro.myseaapp.adapters.ListAdapter;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

/**
 * This fragment is used to display a picture in large format.
 */
public class DetailsPictureFragment extends Fragment {

    /**
     * Default for a fresh fragment; after recreation onCreate replaces it with the value saved
     * under KEY_CONTENT.
     */
    private String mContent = "picture";
    private static final String KEY_CONTENT = "DetailsPictureFragment:Content";
    /**
     * Argument key callers set to ask for the "more pictures" hint; onCreate reads it with a
     * default of false.
     */
    public static final String SHOW_MORE_PICS_TEXT = "showMorePictures";

    private MySeaApp app;

    private ListAdapter listAdapter;

    private DisplayImageOptions options;

    private ImageLoader imageLoader;
    private String url;
    private boolean showMorePictures;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores mContent only after recreation, when onSaveInstanceState stored it; on first
        // creation the default stays.
        if ((savedInstanceState != null) && savedInstanceState.containsKey(KEY_CONTENT)) {
            mContent = savedInstanceState.getString(KEY_CONTENT);
        }

        //Initialize image loader and image options
        imageLoader=ImageLoader.getInstance();
        // The arguments must carry "pictureURL"; url and showMorePictures are set here because
        // onCreateView, which runs after onCreate, depends on both.
        url = getArguments().getString("pictureURL");
        showMorePictures = getArguments().getBoolean(SHOW_MORE_PICS_TEXT, false);

        // The "dummyPicture" marker is left untouched so that the same comparison in onCreateView
        // still recognises it and skips loading.
        if(!url.equals("dummyPicture")) {
           // Fills in the size placeholder, for example "pic_[size].jpg" becomes
           // "pic_800x600.jpg"; a URL without "[size]" is unchanged.
           url = url.replace("[size]", "800x600");
        }

        //Image loader options
        options = new DisplayImageOptions.Builder()
                .showImageForEmptyUri(R.drawable.user_profile_cover_photo)
                .showImageOnFail(R.drawable.user_profile_cover_photo)
                .resetViewBeforeLoading(true)
                .cacheInMemory(true)
                .cacheOnDisc(true)
                .imageScaleType(ImageScaleType.EXACTLY)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .considerExifParams(true)
                .displayer(new FadeInBitmapDisplayer(300))
                .build();
    }

    @Override
    public void onResume(){
        super.onResume();

        // Mode 0 is MODE_PRIVATE; when the "logout" flag in "MySeaPreferences" is true, the host
        // activity finishes instead of showing this picture again.
        SharedPreferences settings = getActivity().getSharedPreferences("MySeaPreferences", 0);
        Boolean restart = settings.getBoolean("logout", false);

        if(restart){
            getActivity().finish();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {

        app = (MySeaApp)getActivity().getApplication();

        //Inflate layout
        final View view = inflater.inflate(R.layout.fragment_show_picture, container, false);

        final ImageView imageView = (ImageView) view.findViewById(R.id.fragment_show_picture_image);
        // The hint is only made visible, never hidden here, so when the flag is false the layout's
        // own visibility applies.
        if(showMorePictures) {
          view.findViewById(R.id.fragment_show_picture_more_text).setVisibility(View.VISIBLE);
        }

        //Load image and set listener
        if(!url.equals("dummyPicture")) {
            // loadImage does not bind the bitmap to a view; the listener below sets it on
            // imageView itself, using the options built in onCreate.
            imageLoader.loadImage(url, options, new SimpleImageLoadingListener() {

                @Override
                public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {

                    // The callback arrives asynchronously. If the fragment has been detached by
                    // then, getActivity() is null and the bitmap is dropped.
                    if(getActivity() != null){
                        imageView.setImageBitmap(loadedImage);
                        // The click handler is added only after a successful load, so the picture
                        // cannot open the gallery while loading or after a failure.
                        imageView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Intent i = new Intent(getActivity().getApplicationContext(), PictureGaleryActivity.class);
                                startActivity(i);
                            }
                        });
                    }
                }

                @Override
                public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                    // Maps each failure type from the loader to a short English message for the
                    // toast.
                    String message = null;
                    FailReason.FailType failReasonType = failReason.getType();
                    switch (failReasonType) {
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
                    // Same detachment guard as on success, because the failure may be reported
                    // after the fragment has left its activity.
                    if(getActivity() != null && getActivity().getResources() != null){
                        Toast toast = Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT);
                        toast.show();
                    }
                }
            });
        }
        return view;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stores mContent so onCreate can restore it when the fragment is recreated.
        outState.putString(KEY_CONTENT, mContent);
    }

}
