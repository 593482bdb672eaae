/*
 * Lets the user compose a quote image from editable text over a background, with buttons for text
 * style, text colour and background, and buttons that save or share the result. Picker results
 * come back through the listener methods implemented here, which restyle textView or replace
 * backgroundImage. Saving and sharing both capture viewRoot's drawing cache into a bitmap, write
 * it as a PNG under the public DCIM directory, add it to MediaStore and then turn the drawing
 * cache off. analytics is assigned in Y(Context) and read in q0(), so Y must run first.
 */
package app.ralnelor.goodmorning.quoteview;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.google.firebase.analytics.FirebaseAnalytics;

import app.ralnelor.goodmorning.R;
import gm.quotes.app.model.Quote;
import app.ralnelor.goodmorning.util.ImageUtil;
import app.ralnelor.goodmorning.util.LoadedImageSuccessListener;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Locale;

public class CreateFragment extends b.m.b.m implements BackgroundPicker.OnImageSelectedListener,
        ColorPicker.OnColorSelectedListener, TextStyleBottomSheet.OnTextStyleListener{
    //These are buttons on the screen
    public LinearLayout saveButton, shareButton, bgPickerButton, textColorButton,
            textStyleButton, backButton;

    public ImageView  backgroundImage;
    public EditText textInput;
    //The text being edited: textInput, which colour, size and font changes go to
    TextView textView;
    /**
     * Built in e0 with text Text 1 and lang en; TextStyleClickListener reads its lang when
     * building the style sheet.
     */
    public Quote quote;
    public View viewRoot ; //Used to take bitmap of screen
    public FirebaseAnalytics analytics;

    /**
     * takeScreenshot leaves the drawing cache on, so it is turned off right after the write and
     * before the null check, and the failure path leaves it off too.
     */
    public void saveImage(){
        Bitmap bmp = takeScreenshot();
        File file = saveBitmap(bmp);
        viewRoot.setDrawingCacheEnabled(false);
        if (file == null) {
            // saveBitmap returns null when writing fails.
            Toast.makeText(u(), R.string.save_failed, Toast.LENGTH_SHORT).show();
            return;
        }
        h.a.a_2.d_5.a("Saved file successfully");
        Toast.makeText(u(),"Saved successfully ",Toast.LENGTH_SHORT).show();
    }

    /**
     * On a failed write the drawing cache is turned off before returning; on success it is turned
     * off only after the chooser has been started.
     */
    public void shareImage(){
        File file = saveBitmap(takeScreenshot());
        if (file == null) {
            viewRoot.setDrawingCacheEnabled(false);
            Toast.makeText(u(), R.string.save_failed, Toast.LENGTH_SHORT).show();
            return;
        }
        Uri uri = FileProvider.b(x(),"app.ralnelor.goodmorning.provider",file);
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("image/*");
        String shareBody = x().getResources().getString(R.string.quoteShareText);
        // Without this flag the app picked in the chooser could not read the file behind the uri.
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Hello Morning App");
        shareIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
        shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
        M0(Intent.createChooser(shareIntent, "Share via"));

        viewRoot.setDrawingCacheEnabled(false);
    }

    /**
     * Writes into the folder Hello Morning Quotes under the public DCIM directory, with a name
     * taken from the current time: at 12345 ms the file is hm_12345.png. Returns the file, or null
     * when an IOException, including FileNotFoundException, is raised while writing.
     */
    public File saveBitmap(Bitmap bmp){
        h.a.a_2.d_5.a("shareBitmap");
        File cachePath = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM) +
                File.separator + "Hello Morning Quotes");

        // mkdirs also creates missing parent folders; if the folder still cannot be made, the
        // FileOutputStream below throws FileNotFoundException and null is returned.
        if(!cachePath.exists()) {
            cachePath.mkdirs();
        }

        File file=new File(cachePath, "hm_" + System.currentTimeMillis() + ".png");
        try {
            h.a.a_2.d_5.a("Creating file output stream");
            //Creating the File output Stream to write image to the file.
            FileOutputStream fOut=new FileOutputStream(file);
            //Writes compressed version of bitmap to output stream.
            bmp.compress(Bitmap.CompressFormat.PNG, 100, fOut);
            //Flushes the stream forcing writing of any buffered bytes.
            fOut.flush();
            //Closing the file stream.
            fOut.close();

            //Shows image is created in galllery
            ContentValues values=new ContentValues();
            values.put(MediaStore.Images.Media.TITLE, P(R.string.picture_title));
            values.put(MediaStore.Images.Media.DESCRIPTION,P(R.string.picture_description));
            values.put(MediaStore.Images.Media.DATE_TAKEN, System.currentTimeMillis());
            // The bucket id is the hash code of the lowercased full path, and the bucket name is
            // the lowercased file name.
            values.put(MediaStore.Images.ImageColumns.BUCKET_ID, file.toString().toLowerCase(Locale.US).hashCode());
            values.put(MediaStore.Images.ImageColumns.BUCKET_DISPLAY_NAME,file.getName().toLowerCase(Locale.US));
            values.put(MediaStore.Images.ImageColumns.DATA, file.getAbsolutePath());
            ContentResolver cr = x().getContentResolver();
            // The row is added only after the stream is flushed and closed, so it refers to a
            // fully written PNG.
            cr.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        } catch (FileNotFoundException ex) {
            // Errors are logged and null is returned, so callers get no path that was never written.
            h.a.a_2.d_5.c(ex.getMessage(), ex);
            return null;
        } catch (IOException ex) {
            h.a.a_2.d_5.c(ex.getMessage(), ex);
            return null;
        }
        return file;
    }

    /**
     * Callers must turn the drawing cache off after using the bitmap; saveImage and shareImage
     * both do.
     */
    public Bitmap takeScreenshot(){
        h.a.a_2.d_5.a("takeScreenshot : Taking screenshot");
        viewRoot.setDrawingCacheEnabled(true); //Tell view base layout that we want to save as an image
        return Bitmap.createBitmap(viewRoot.getDrawingCache()); //Copy the drawing cache
    }

    @Override
    public void V(Bundle savedInstanceState) {
        super.V(savedInstanceState);
    }

    /**
     * Decodes the whole picked image on the calling thread; on IOException the stack trace is
     * printed and the previous background stays.
     */
    @Override
    public void onImageSelected(Uri uri) {
        h.a.a_2.d_5.a("file " + uri);
        try {
            Bitmap bitmap =
                    MediaStore.Images.Media.getBitmap(x().getContentResolver(),uri);
            backgroundImage.setImageBitmap(bitmap);
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    @Override
    public View e0(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        h.a.a_2.d_5.a("onCreateView called");
        View rootView = inflater.inflate(R.layout.fragment_create, container, false);

        textInput = rootView.findViewById(R.id.editText);
        // textView is the same view as textInput, so size, font and colour callbacks change the
        // text being typed.
        textView = textInput;
        EditText authInput = rootView.findViewById(R.id.editText2);
        backgroundImage = rootView.findViewById(R.id.viewBackground);
        viewRoot = rootView.findViewById(R.id.viewRoot);
        backButton = rootView.findViewById(R.id.backButton);

        quote = new Quote("Text 1","");
        quote.lang = "en";
        textStyleButton = rootView.findViewById(R.id.textStyle);
        textColorButton = rootView.findViewById(R.id.textColor);
        bgPickerButton = rootView.findViewById(R.id.bgPicker);

        // Each of these listeners receives this fragment, whose callbacks below implement the
        // picker interfaces.
        textStyleButton.setOnClickListener(new TextStyleClickListener(this));
        textColorButton.setOnClickListener(new TextColorClickListener(this));
        bgPickerButton.setOnClickListener(new BackgroundPickerClickListener(this));

        backgroundImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        shareButton = rootView.findViewById(R.id.shareviewButton);
        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Any exception from sharing is logged and stops at this click; the save and back
                // handlers below do the same.
                try {
                    shareImage();
                }catch(Exception ex) {
                    h.a.a_2.d_5.c(ex.getMessage(),ex);
                    h.a.a_2.d_5.a("Could not share");
                }
            }
        });

        saveButton = rootView.findViewById(R.id.saveViewButton);
        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    saveImage();
                }catch(Exception ex) {
                    h.a.a_2.d_5.c(ex.getMessage(),ex);
                    h.a.a_2.d_5.a("Could not save");
                }
            }
        });

        backButton.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                try {
                    goBack();
                }catch(Exception ex) {
                    h.a.a_2.d_5.c(ex.getMessage(),ex);
                    h.a.a_2.d_5.a("Could not enable back button");
                }
            }
        });

        //Load background
        ImageUtil.getRandomHMImage(1,8);

        // The drawable b16 is used when it exists. Only if that lookup gives 0 is a name of b plus
        // a number from ImageUtil.getRandomHMImage(1,26) tried, for example b7 when it returns 7.
        int resId = x().getResources().getIdentifier("b16", "drawable", x().getPackageName());
        if (resId == 0) {
            String imageName = "b" + ImageUtil.getRandomHMImage(1,26);
            h.a.a_2.d_5.a("Loading default image " + imageName);

            resId = x().getResources().getIdentifier(imageName, "drawable", x().getPackageName());
        }

        d.b.a.b_2 request = d.b.a.e_2.f(x()).c(resId);
        request.z = d.b.a.q.f.e_2.b;
        request.i(backgroundImage);

        // The focus listener is attached before requestFocus, so gaining focus here already shows
        // the keyboard and the bordered background.
        textInput.setOnFocusChangeListener(new EditFocusListener(this));
        textInput.requestFocus();

        return rootView;
    }

    @Override
    public void onBackgroundSelected(String name) {
        // As on the quote screen: a path containing "categories" is a storage image, anything else
        // a drawable name.
        if (name.contains("categories")) {
            // Only a success listener is attached, so if the lookup fails the current background
            // stays.
            d.d.d.g0.b_2.a().c().d(name).g().g(d.d.b.b.m.j.a, new LoadedImageSuccessListener(x(), backgroundImage));
            return;
        }
        // A name with no matching drawable gives resource id 0 from getIdentifier.
        d.b.a.b_2 request = d.b.a.e_2.f(x()).c(x().getResources().getIdentifier(name, "drawable", x().getPackageName()));
        request.z = d.b.a.q.f.e_2.b;
        request.i(backgroundImage);
    }

    @Override
    public void onTextSizeIncreased() {
        h.a.a_2.d_5.a("Textsize px " + textView.getTextSize());
        // getTextSize returns pixels and the new size is set in pixels too, so each call adds 10
        // px: 40 px becomes 50 px.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                textView.getTextSize()+10);
    }

    @Override
    public void onTextSizeDecreased() {
        h.a.a_2.d_5.a("Textsize px " + textView.getTextSize());
        // Subtracts 10 px per call the same way, so 50 px becomes 40 px.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                textView.getTextSize()-10);
    }

    @Override
    public void onFontSelected(Integer fontId) {
        // The text being edited keeps what was typed and takes the picked text appearance.
        textView.setTextAppearance(fontId);
    }

    @Override
    public void onColorSelected(Integer colorId) {
        // colorId is a colour resource id; zero or negative ids are logged and ignored.
        if (colorId <= 0) {
            h.a.a_2.d_5.a("Can not set color");
            return;
        }
        h.a.a_2.d_5.a("Setting color to " + colorId);
        textView.setTextColor(x().getResources().getColor(colorId));
    }

    @Override
    public void q0() {
        super.q0();
        // Uses the analytics instance set in Y(Context).
        analytics.setCurrentScreen(u(), "ViewFragment", "ViewFragment");

    }

    /**
     * Called by backButton's click handler, which catches anything it throws.
     */
    public void goBack(){
        u().onBackPressed();
    }

    @Override
    public void Y(Context context) {
        super.Y(context);
        // Obtain the FirebaseAnalytics instance.
        analytics = FirebaseAnalytics.getInstance(context);
    }


}
