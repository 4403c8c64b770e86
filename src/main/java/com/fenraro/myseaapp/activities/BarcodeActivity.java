/*
 * Shows a ticket number as a CODE_128 barcode image with the number as text, at full screen
 * brightness. onCreate reads the number from the launching intent's extras under the key held in
 * PARK_TICKET_BARCODE_DATA_BUNDLE and closes the screen when it is missing. It then renders the
 * number through encodeAsBitmap, which picks a character set with guessAppropriateEncoding and
 * turns the ZXing bit matrix into an ARGB bitmap. The back key and the home button both just
 * finish the screen.
 */
package com.fenraro.myseaapp.activities;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.fenraro.myseaapp.R;
import com.fenraro.myseaapp.util.LanguageUtils;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;

import java.util.EnumMap;
import java.util.Map;

/**
 * Screen which displays a barcode generated from provided ticket number.
 */
public class BarcodeActivity
	extends AppCompatActivity {

	@Override
	protected void attachBaseContext(Context newBase) {
		// Passes the base context through LanguageUtils.updateBaseContextLocale before attaching
		// it, so this screen runs on the context that helper returns.
		super.attachBaseContext(LanguageUtils.updateBaseContextLocale(newBase));
	}

	/**
	 * Opaque ARGB colours: set modules of the bit matrix are painted BLACK and clear ones WHITE.
	 */
	private static final int WHITE = 0xFFFFFFFF;
	private static final int BLACK = 0xFF000000;

	/** Name of the bundle that contains ticket number */
	public static String PARK_TICKET_BARCODE_DATA_BUNDLE;

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_barcode);

		Bundle extras = getIntent().getExtras();
		// Without the ticket extra there is nothing to encode, so the screen closes before
		// brightness or any view is touched.
		if (extras == null || ! extras.containsKey(PARK_TICKET_BARCODE_DATA_BUNDLE)) {
			finish();
			return;
		}

		setMaxScreenBrightness();

		String barcodeString = extras.getString(PARK_TICKET_BARCODE_DATA_BUNDLE);
		ImageView ivCode = findViewById(R.id.barcode_image);
		try {
			// The bitmap is sized from the matrix ZXing returns, not directly from 1200x600.
			Bitmap bitmap = encodeAsBitmap(barcodeString, BarcodeFormat.CODE_128, 1200, 600);
			ivCode.setImageBitmap(bitmap);
		}
		catch (WriterException e) {
			// On failure the image stays empty, but the number is still shown as text below.
			e.printStackTrace();
		}

		TextView tvCodeNumber = findViewById(R.id.barcode_text);
		tvCodeNumber.setGravity(Gravity.CENTER_HORIZONTAL);
		tvCodeNumber.setText(barcodeString);
	}

	Bitmap encodeAsBitmap(String contents, BarcodeFormat format, int imageWidth, int imageHeight) throws WriterException {
		String contentsToEncode = contents;
		if (contentsToEncode == null) {
			// A null string gives a null bitmap instead of an exception.
			return null;
		}
		Map<EncodeHintType, Object> hints = null;
		// The character-set hint is only added when some character does not fit in one byte;
		// otherwise ZXing uses its default.
		String encoding = guessAppropriateEncoding(contentsToEncode);
		if (encoding != null) {
			hints = new EnumMap<>(EncodeHintType.class);
			hints.put(EncodeHintType.CHARACTER_SET, encoding);
		}
		MultiFormatWriter writer = new MultiFormatWriter();
		BitMatrix result;
		try {
			result = writer.encode(contentsToEncode, format, imageWidth, imageHeight, hints);
		}
		catch (IllegalArgumentException iae) {
			// Unsupported format
			return null;
		}
		int width = result.getWidth();
		int height = result.getHeight();
		// Row-major layout: with width 1200, the pixel at x=5, y=2 lands at index 2*1200+5 = 2405.
		int[] pixels = new int[width * height];
		for (int y = 0; y < height; y++) {
			int offset = y * width;
			for (int x = 0; x < width; x++) {
				pixels[offset + x] = result.get(x, y) ? BLACK : WHITE;
			}
		}

		Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
		return bitmap;
	}

	private static String guessAppropriateEncoding(CharSequence contents) {
		// Very crude at the moment
		for (int i = 0; i < contents.length(); i++) {
			// Any character above 0xFF cannot be stored in a single byte, so UTF-8 is requested.
			if (contents.charAt(i) > 0xFF) {
				return "UTF-8";
			}
		}
		return null;
	}

	private void setMaxScreenBrightness() {
		// Keeps the display on while this window is visible.
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		WindowManager.LayoutParams lp = getWindow().getAttributes();
		// 1 is the top of the 0..1 window brightness range and overrides the system setting for
		// this window only.
		lp.screenBrightness = 1;
		getWindow().setAttributes(lp);
	}

	@Override
	public void onBackPressed() {
		finish();
	}

	@Override
	public boolean onOptionsItemSelected(@NonNull MenuItem item) {
		if (item.getItemId() == android.R.id.home) {
			finish();
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

}
