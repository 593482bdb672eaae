/*
 * Shows one quote as an editable card: background image, quote text, an optional user message,
 * sticker and frame, plus like, save, share and back buttons. e0 inflates the layout, reads the
 * Quote and optional Category, and wires every button and touch listener; V then fills in the
 * quote text, background and like state, so it depends on the fields e0 assigned. isQuoteFocused
 * and isMessageFocused decide which text the style, color, font and size callbacks from the picker
 * dialogs change. Sharing and going back pass through shareScreenshotPrepare, which may show a
 * loaded interstitial first; shareScreenshot then captures viewRoot, writes a PNG, and offers it
 * through a send chooser.
 */
package app.ralnelor.goodmorning.quoteview;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import app.ralnelor.goodmorning.GmApp;
import app.ralnelor.goodmorning.R;
import app.ralnelor.goodmorning.ViewActivity;
import gm.quotes.app.model.Category;
import gm.quotes.app.model.Quote;
import app.ralnelor.goodmorning.textutil.TextViewAnim;
import app.ralnelor.goodmorning.util.FontLoader;
import app.ralnelor.goodmorning.util.LoadedImageSuccessListener;
import app.ralnelor.goodmorning.util.LocalImageFailureListener;
import app.ralnelor.goodmorning.util.ViewUtils;

import com.google.android.gms.ads.AdView;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.List;
import java.util.Locale;

/**
 * Receives the picker dialogs' callbacks (text size, color, font, background, sticker and frame)
 * through the listener interfaces it implements, and routes each one to the quote or the message
 * by the focus flags below.
 */
public class ViewFragment extends b.m.b.m implements TextEditDialog.Listener, ColorPickerDialog.Listener,
        FontPickerDialog.Listener, StickerPickerDialog.Listener, FramePickerDialog.Listener {
    /**
     * Set in e0 from the "Quote" serializable; V, initQuote, the like toggle and the analytics
     * bundles all read it, so it must be non-null before V runs.
     */
    public Quote quote;
    public Category category;
    public AdView adView;
    /**
     * Holds a loaded interstitial or null; it is set only by the load callback and cleared on load
     * failure and at the start of shareScreenshot, so one loaded ad is shown at most once.
     */
    public d.d.b.b.a.z.a_2 interstitialAd;
    public View viewRoot;
    public LinearLayout stickerLayout, addFrameButton,
            addStickerButton, likeButton, shareButton, saveButton, backButton, addTextLayout, addMessageButton,
            quoteLayout, textStyleButton,textColorButton, bgPickerButton, bgColorPickerButton;
    public ImageView stickerImage, addStickerIcon, addMessageIcon, textStyleImage, textColorImage, likeImage;
    public ImageView frameImage, backgroundImage, addFrameIcon;
    public TextViewAnim quoteText;
    /**
     * The quote and message focus flags are kept exclusive: focusQuote clears the message focus
     * and focusMessage clears the quote focus, and a touch on quoteLayout clears both.
     */
    public boolean isQuoteFocused = false;
    public boolean isMessageFocused = false;
    /**
     * Set when the sticker is touched and cleared when quoteLayout is touched; it lets ACTION_MOVE
     * drag the sticker even while neither text is focused.
     */
    public boolean isStickerFocused = false;
    public TextView addStickerText, addMessageText, moveLabel, textStyleText, textColorText;
    public TextView addFrameText;
    public EditText messageInput;
    public FirebaseAnalytics analytics;
    public static final int DEFAULT_FLAG = 0;
    /**
     * Boxed flag chosen by openColorPicker; true sends the next onColorSelected to the background
     * instead of the focused text. e0 sets it to false, so it is non-null before any color
     * arrives.
     */
    public Boolean isBackgroundMode;
    /**
     * True when the back button started the flow, which makes shareScreenshot go back instead of
     * capturing and sharing.
     */
    public boolean isClosingOnBack = false;
    public GestureDetector messageGestureDetector, quoteGestureDetector;
    /**
     * Distance, in raw screen pixels, between the finger and the dragged view's margins, recorded
     * on ACTION_DOWN so ACTION_MOVE keeps the view at the same spot under the finger.
     */
    public int touchOffsetX = 0, touchOffsetY = 0;
    public int screenWidth, screenHeight;
    public d.d.d.g0.b_2 storage;
    public d.d.d.g0.f_2 storageReference;

    /**
     * Needs quote, likeImage and backgroundImage already assigned by e0. The like icon's tag
     * ("red" or "white") is set here as well as its color because onLikeButton reads the tag, not
     * the color, to decide which way to toggle.
     */
    @Override
    public void V(Bundle savedInstanceState) {
        super.V(savedInstanceState);
        h.a.a_2.d_5.a("Selected Quote " + this.quote);

        // Without a category, initBackgroundImage takes the "bl" images.
        initBackgroundImage(ViewUtils.fontList, quote.lang);

        initQuote(quote.lang);

        if (quote.isFavorite) {
            likeImage.setColorFilter(Color.RED);
            likeImage.setTag("red");
        } else {
            likeImage.setColorFilter(Color.WHITE);
            likeImage.setTag("white");
        }
    }

    @Override
    public void q0() {
        super.q0();
        analytics.setCurrentScreen(u(), "ViewFragment", "ViewFragment");
    }

    @Override
    public void Y(Context context){
        super.Y(context);
        analytics = FirebaseAnalytics.getInstance(context);
    }

    /**
     * Builds the whole UI: binds views, reads the arguments, creates one gesture detector per
     * draggable text, and attaches click handlers that each catch any exception so a failing
     * action cannot crash the screen.
     */
    @Override
    public View e0(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        h.a.a_2.d_5.a("onCreateView called");

        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_view, container, false);

        quoteText = view.findViewById(R.id.viewText);
        quoteText.setDuration(3000);
        TextView quoteAuthor = view.findViewById(R.id.authorViewText);
        backgroundImage = view.findViewById(R.id.viewBackground);
        frameImage = view.findViewById(R.id.frame);
        quoteLayout = view.findViewById(R.id.quoteLayout);
        addTextLayout = view.findViewById(R.id.addTextLayout);
        messageInput = view.findViewById(R.id.textMessage);
        moveLabel = view.findViewById(R.id.textMoveLabel);
        isBackgroundMode = false;
        // The "Quote" argument is required; "Category" is optional and stays null when absent,
        // which makes initBackgroundImage fall back to the "bl" images and drops the category keys
        // from the analytics bundles.
        quote = (Quote) t_2.getSerializable("Quote");

        category = null;
        if(t_2.getSerializable("Category") != null) {
            category = (Category) t_2.getSerializable("Category");
        }

        // Each detector gets its own TapListener bound to one view, so the tap handlers can tell
        // the message from the quote by the target's id.
        messageGestureDetector = new GestureDetector(x(), new TapListener(messageInput));
        quoteGestureDetector = new GestureDetector(x(), new TapListener(quoteText));

        viewRoot = view.findViewById(R.id.viewRoot);

        // Create a storage reference from our app
        storage = d.d.d.g0.b_2.a();
        storageReference = storage.c();

        textStyleButton = view.findViewById(R.id.textStyle);
        textStyleImage = view.findViewById(R.id.textStyleImg);
        textStyleText = view.findViewById(R.id.textStyleTv);
        textColorButton = view.findViewById(R.id.textColor);
        textColorImage = view.findViewById(R.id.textColorImg);
        textColorText = view.findViewById(R.id.textColorTv);
        bgPickerButton = view.findViewById(R.id.bgPicker);
        bgColorPickerButton = view.findViewById(R.id.bgColorPicker);

        // The style, color and background buttons hand the fragment to separate listener classes
        // that open the pickers; their results come back through the callbacks below.
        textStyleButton.setOnClickListener(new TextStyleClickListener(this));
        textColorButton.setOnClickListener(new TextColorClickListener(this));
        bgPickerButton.setOnClickListener(new BackgroundPickerClickListener(this));
        bgColorPickerButton.setOnClickListener(new BackgroundColorClickListener(this));
        likeButton = view.findViewById(R.id.likeViewButton);
        likeImage = view.findViewById(R.id.likeViewImg);
        TextView likeText = view.findViewById(R.id.likeViewTv);

        // Every action button follows one pattern: call the handler and catch any exception, so a
        // failing action leaves the screen usable.
        likeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    onLikeButton();
                } catch (Exception e) {
                    h.a.a_2.d_5.c(e.getMessage(), e);
                    h.a.a_2.d_5.a("Could not share");
                }
            }
        });

        shareButton = view.findViewById(R.id.shareviewButton);
        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    onShareButton();
                } catch (Exception e) {
                    h.a.a_2.d_5.c(e.getMessage(), e);
                    h.a.a_2.d_5.a("Could not share");
                }
            }
        });

        stickerLayout = view.findViewById(R.id.stickerLayout);
        stickerImage = view.findViewById(R.id.sticker);

        addStickerButton = view.findViewById(R.id.addSticker);
        addStickerText = view.findViewById(R.id.addStickerTV);
        addStickerIcon = view.findViewById(R.id.addStickerIcon);
        addStickerButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    onStickerButton();
                } catch (Exception e) {
                    h.a.a_2.d_5.c(e.getMessage(), e);
                    h.a.a_2.d_5.a("Could not add");
                }
            }
        });

        addFrameButton = view.findViewById(R.id.addFrame);
        addFrameText = view.findViewById(R.id.addFrameTv);
        addFrameIcon = view.findViewById(R.id.addFrameIcon);
        addFrameButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    onFrame();
                } catch (Exception e) {
                    h.a.a_2.d_5.c(e.getMessage(), e);
                    h.a.a_2.d_5.a("Could not add");
                }
            }
        });

        addMessageButton = view.findViewById(R.id.addMessage);
        addMessageText = view.findViewById(R.id.addMessageTV);
        addMessageIcon = view.findViewById(R.id.addMessageIcon);
        addMessageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    onMessageButton();
                } catch (Exception e) {
                    h.a.a_2.d_5.c(e.getMessage(), e);
                    h.a.a_2.d_5.a("Could not add");
                }
            }
        });

        // Find the save button
        saveButton = view.findViewById(R.id.saveViewButton);
        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    saveScreenshot();
                } catch (Exception e) {
                    h.a.a_2.d_5.c(e.getMessage(), e);
                    h.a.a_2.d_5.a("Could not save");
                }
            }
        });

        backButton = view.findViewById(R.id.backButton);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    onBackButton();
                } catch (Exception e) {
                    h.a.a_2.d_5.c(e.getMessage(), e);
                    h.a.a_2.d_5.a("Could not enable back button");
                }
            }
        });

        moveLabel.setTextColor(Color.GREEN);

        // quoteLayout shares the same touch listener as the texts and sticker; there it serves
        // only as the "touched outside" signal that clears all focus.
        quoteLayout.setOnTouchListener(touchListener);
        quoteText.setOnTouchListener(touchListener);
        stickerImage.setOnTouchListener(touchListener);
        // The message starts unfocused and the quote starts selected, so the style buttons are
        // active on the quote as soon as the view appears.
        messageInput.clearFocus();
        messageInput.setOnTouchListener(touchListener);
        focusQuote();

        // test device does not load the ad
        if (((GmApp) (u().getApplication())).isTestDevice()) {
            // On a test device no ad is loaded, so adView stays null and interstitialAd stays
            // null, and shareScreenshotPrepare shares at once.
            h.a.a_2.d_5.a("Test Device, not loading ad");
        } else {
            // Load the banner ad
            adView = view.findViewById(R.id.adViewFragment);
            d.d.b.b.a.f_2 adRequest = new d.d.b.b.a.f_2(new d.d.b.b.a.f_2.a_2());
            adView.a(adRequest);

            // The first interstitial is requested here so it can be ready before the first share
            // or back tap.
            loadInterstitialAd();
        } // end if test device

        // END Building fragment UI
        DisplayMetrics metrics = new DisplayMetrics();
        // Screen size is read from the default display's metrics in physical pixels.
        u().getWindowManager().getDefaultDisplay().getMetrics(metrics);

        // screen width and height
        screenHeight = metrics.heightPixels;
        screenWidth = metrics.widthPixels;

        return view;
    }

    /**
     * Blocks the soft keyboard from reopening when the field regains focus and hides any keyboard
     * open on the message's window.
     */
    public void hideKeyboard() {
        h.a.a_2.d_5.a("Hiding keyboard");
        messageInput.setShowSoftInputOnFocus(false);
        messageInput.setCursorVisible(false);
        InputMethodManager imm = (InputMethodManager) u().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(messageInput.getWindowToken(), 0);
    }

    /**
     * Only allows the keyboard to appear on the next focus and shows the cursor; it does not open
     * the keyboard itself.
     */
    public void showKeyboard() {
        h.a.a_2.d_5.a("Showing keyboard");
        messageInput.setShowSoftInputOnFocus(true);
        messageInput.setCursorVisible(true);
    }

    /**
     * Removes the selection border and makes the message unclickable, so a touch on it goes to the
     * drag and tap logic rather than editing.
     */
    public void clearMessageFocus(){
        isMessageFocused = false;
        messageInput.setBackground(null);
        messageInput.setClickable(false);
        hideKeyboard();
    }

    public void clearQuoteFocus(){
        quoteText.setBackground(null);
        isQuoteFocused = false;
    }

    /**
     * First tap on the message: it gets the border but stays unclickable with the keyboard hidden,
     * so it can still be dragged. A second single tap, handled in TapListener while
     * isMessageFocused is true, makes it clickable and allows the keyboard.
     */
    public void focusMessage(){
        messageInput.setBackground(
                x().getResources().getDrawable(R.drawable.edittext_border));
        messageInput.setClickable(false);
        hideKeyboard();
        isMessageFocused = true;
        messageInput.clearFocus();
        clearQuoteFocus();
        highlightStyleButtons();
    }

    /**
     * Re-enables the style and color buttons that a touch on quoteLayout greys out and makes
     * unclickable.
     */
    public void highlightStyleButtons(){
        textStyleButton.setClickable(true);
        textColorButton.setClickable(true);
        textStyleImage.setColorFilter(Color.WHITE);
        textStyleText.setTextColor(Color.WHITE);
        textColorImage.setColorFilter(x().getResources().getColor(R.color.goldenText));
        textColorText.setTextColor(x().getResources().getColor(R.color.goldenText));
    }

    /**
     * Borders the quote and drops any message focus, so later style callbacks change the quote
     * only.
     */
    public void focusQuote(){
        quoteText.setBackground(
                x().getResources().getDrawable(R.drawable.edittext_border));
        isQuoteFocused = true;
        this.clearMessageFocus();
        highlightStyleButtons();
    }

    /**
     * Decodes the chosen image through the content resolver; on IOException the stack trace is
     * printed and the current background stays.
     */
    @Override
    public void onImageSelected(Uri selectedImage) {
        h.a.a_2.d_5.a("file " + selectedImage);

        Bitmap bitmap;
        try {
            bitmap = MediaStore.Images.Media.getBitmap(x().getContentResolver(), selectedImage);
            backgroundImage.setImageBitmap(bitmap);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * A name containing "categories" is taken as a remote storage path; any other name is looked
     * up as a drawable resource, and getIdentifier gives 0 when no drawable has that name.
     */
    @Override
    public void onBackgroundSelected(String name){
        if(name.contains("categories")){
            h.a.a_2.d_5.a("Online image,load from URL");
            loadOnlineImage(name);
        }
        else {
            int resId = x().getResources().getIdentifier(name, "drawable", x().getPackageName());

            d.b.a.b_2 requestBuilder = d.b.a.e_2.f(x()).c(resId);
            requestBuilder.z = d.b.a.q.f.e_2.b;
            requestBuilder.i(backgroundImage);
        }
    }

    /**
     * A color arrives either as a color resource id, which is positive, or as a raw ARGB int from
     * the picker; an opaque ARGB value has its top bit set and so is negative. In background mode
     * it paints the background and ignores text focus.
     */
    @Override
    public void onColorSelected(Integer color){

        // Apply background color
        if(isBackgroundMode) {
            // The image is cleared to transparent so the new background color behind it shows
            // through.
            backgroundImage.setImageResource(android.R.color.transparent);

            if(color > 0){
                backgroundImage.setBackgroundColor(x().getResources().getColor(color));
            }
            else{
                h.a.a_2.d_5.a("Color using picker");
                // Masking keeps only the RGB bits and drops alpha; for example 0xFF00FF00 becomes
                // 0x00FF00 and formats as "#00FF00", which parses back as an opaque green.
                String hexColor = String.format("#%06X", (0xFFFFFF & color));
                backgroundImage.setBackgroundColor(Color.parseColor(hexColor));
            }
            return;
        }

        // if no quote is focussed, change Text color just return
        if(color > 0){
            h.a.a_2.d_5.a("Setting color to " + color);
            // Only the focused text changes; with neither focused the color is dropped. The
            // quote's animation duration is set to 0 so animateText redraws the new color at once.
            if(isQuoteFocused){
                quoteText.setTextColor(x().getResources().getColor(color));
                quoteText.setDuration(0);
                quoteText.animateText();
            }
            else if(isMessageFocused){
                messageInput.setTextColor(x().getResources().getColor(color));
            }
        }
        else{
            h.a.a_2.d_5.a("Color using picker");
            String hexColor = String.format("#%06X", (0xFFFFFF & color));
            if(isQuoteFocused) {
                quoteText.setTextColor(Color.parseColor(hexColor));
                quoteText.setDuration(0);
                quoteText.animateText();
            }
            else if(isMessageFocused){
                messageInput.setTextColor(Color.parseColor(hexColor));
            }
        }
    }

    /**
     * The text is set again with the author appended the same way as initQuote; its size is read
     * before setTextAppearance and restored after, because the style resource may carry its own
     * size.
     */
    @Override
    public void onFontSelected(Integer font){
        // if no quote is focussed, change Font just return
        if(isQuoteFocused){
            if(quote.author != null){
                quoteText.setText(quote.finalQuoteText + "\n\n\t\t" + quote.author);
            }
            else{
                quoteText.setText(quote.finalQuoteText);
            }

            h.a.a_2.d_5.a("Text set to " + quote.finalQuoteText);
            float pxSize = ViewUtils.pxToDp(quoteText.getTextSize(), x());
            quoteText.setAllCaps(false);
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                quoteText.setTextAppearance(x(), font);
            } else {
                quoteText.setTextAppearance(font);
            }
            // dpToPx multiplies by display density; for example 20 at density 2.0 gives 40 px,
            // applied in pixel units so no further scaling happens.
            pxSize = dpToPx(pxSize, x());
            h.a.a_2.d_5.a("Setting to Textsize px " + pxSize);
            quoteText.setTextSize(TypedValue.COMPLEX_UNIT_PX, pxSize);
            quoteText.setDuration(0);
            quoteText.animateText();
        }else if(isMessageFocused){
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                messageInput.setTextAppearance(x(), font);
            } else {
                messageInput.setTextAppearance(font);
            }
        }
    }

    /**
     * Toggles the message panel. Showing it turns the button green and focuses the message; hiding
     * it turns the button white and only clears the edit focus.
     */
    public void onMessageButton(){
        if(addTextLayout.getVisibility() == View.GONE) {
            addMessageText.setTextColor(Color.GREEN);
            addMessageIcon.setColorFilter(Color.GREEN);
            addTextLayout.setVisibility(View.VISIBLE);
            focusMessage();
        }
        else{
            addMessageText.setTextColor(Color.WHITE);
            addMessageIcon.setColorFilter(Color.WHITE);
            addTextLayout.setVisibility(View.GONE);
            messageInput.clearFocus();
        }
    }

    /**
     * While the sticker is hidden, a tap opens the sticker picker with this fragment as its
     * listener; while it is shown, a tap hides it and resets the button to white.
     */
    public void onStickerButton(){
        if(stickerLayout.getVisibility() == View.GONE) {
            StickerPickerDialog stickerPicker = new StickerPickerDialog(this);
            stickerPicker.S0(w(), stickerPicker.L);
        }
        else{
            addStickerText.setTextColor(Color.WHITE);
            addStickerIcon.setColorFilter(Color.WHITE);
            stickerLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Same toggle as the sticker button, applied to the frame image and FramePickerDialog.
     */
    public void onFrame(){
        if(frameImage.getVisibility() == View.GONE) {
            FramePickerDialog framePicker = new FramePickerDialog(this);
            framePicker.S0(w(), framePicker.L);
        }
        else{
            addFrameText.setTextColor(Color.WHITE);
            addFrameIcon.setColorFilter(Color.WHITE);
            frameImage.setVisibility(View.GONE);
        }
    }

    /**
     * The mode flag must be set before the dialog opens, since onColorSelected reads it to pick
     * the target. The dialog starts from the quote's current text color in either mode.
     */
    public void openColorPicker(boolean backgroundMode){
        isBackgroundMode = backgroundMode;
        ColorPickerDialog colorPickerDialog = new ColorPickerDialog();
        int color = quoteText.getCurrentTextColor();
        colorPickerDialog.listener = this;
        colorPickerDialog.color = color;
        colorPickerDialog.S0(w(), colorPickerDialog.L);
    }

    /**
     * Back goes through the same interstitial gate as share; isClosingOnBack makes shareScreenshot
     * go back instead of sharing.
     */
    public void onBackButton(){
        isClosingOnBack = true;
        shareScreenshotPrepare();
    }

    public void onShareButton(){
        isClosingOnBack = false;
        shareScreenshotPrepare();
    }

    /**
     * When ViewActivity allows another interstitial and one is loaded, the ad is shown and this
     * method returns without sharing or going back; otherwise shareScreenshot runs at once.
     */
    public final void shareScreenshotPrepare()
    {
        if(((ViewActivity)u()).canShowInterstitial()) {
            if (interstitialAd != null) {
                interstitialAd.d(u());
                return;
            }
        }

        shareScreenshot();
    }

    /**
     * The tag, not the tint, records the state. Likes rise only from a count of 0 or more and fall
     * only from above 0; for example an unlike at 0 keeps 0. ViewActivity's likeUpdater receives
     * the quote with the new favorite value either way.
     */
    public void onLikeButton(){
        // change the image. Change the colour red to white
        // update favorite and likes also
        if(likeImage.getTag().toString().equalsIgnoreCase("white")) {
            likeImage.setColorFilter(Color.RED);
            likeImage.setTag("red");
            quote.isFavorite = true;
            if(quote.likes >= 0){
                quote.likes += 1;
            }
            ((ViewActivity)u()).likeUpdater.updateLike(quote, true);
        }
        else{
            likeImage.setColorFilter(Color.WHITE);
            likeImage.setTag("white");
            quote.isFavorite = false;
            if(quote.likes > 0){
                quote.likes -= 1;
            }
            ((ViewActivity)u()).likeUpdater.updateLike(quote, false);
        }
    }

    /**
     * Requests a new interstitial only while ViewActivity still allows one, so none is loaded once
     * the allowance is used up.
     */
    public final void loadInterstitialAd(){
        // do not load when no more interstitials may be shown
        if(!((ViewActivity)u()).canShowInterstitial()){
            h.a.a_2.d_5.a("All interstitials are used, not loading any more");
            return;
        }

        d.d.b.b.a.f_2 adRequest = new d.d.b.b.a.f_2(new d.d.b.b.a.f_2.a_2());

        // The ad unit id comes from the adViewInterstitial string resource; loading is
        // asynchronous and interstitialAd stays null until the success callback runs.
        d.d.b.b.a.z.a_2.a(x(), x().getResources().getString(R.string.adViewInterstitial), adRequest,
                new d.d.b.b.a.z.b_2() {
                    @Override
                    public void b(Object ad) {
                        // The interstitialAd reference will be null until
                        // an ad is loaded.
                        interstitialAd = (d.d.b.b.a.z.a_2) ad;
                        // InterstitialDismissCallback is attached to each loaded ad and given this
                        // fragment.
                        interstitialAd.b(new InterstitialDismissCallback(ViewFragment.this));
                        h.a.a_2.d_5.a("onAdLoaded");
                    }

                    @Override
                    public void a(d.d.b.b.a.l loadAdError) {
                        h.a.a_2.d_5.a(loadAdError.b);
                        interstitialAd = null;
                    }
                });
    }

    /**
     * Clearing interstitialAd first means the next share skips the ad until loadInterstitialAd
     * delivers a new one.
     */
    public final void shareScreenshot() {
        interstitialAd = null;
        if (isClosingOnBack) {
            u().onBackPressed();
        } else {
            // Both focus borders are removed before capture so the edittext_border drawable does
            // not appear in the shared image.
            clearQuoteFocus();
            clearMessageFocus();

            Bitmap bitmap = takeScreenshot();

            h.a.a_2.d_5.a("Version " + Build.VERSION.SDK_INT);
            // Below Android Q the PNG goes to a public DCIM folder and is shared through a
            // FileProvider uri; from Q on it is inserted through MediaStore. A null result on
            // either path makes shareImageUri show the save-failed toast.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                File imgFile = saveBitmapToGallery(bitmap);
                h.a.a_2.d_5.a("shareIt");
                shareImageUri(imgFile == null ? null : FileProvider.b(x(), "app.ralnelor.goodmorning.provider", imgFile));
            } else {
                h.a.a_2.d_5.a("shareBitmapUri");
                ContentResolver contentResolver = x().getContentResolver();

                ContentValues contentValues = new ContentValues();
                // Display name is "hi_" plus the current milliseconds, so repeated shares get
                // distinct names.
                contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, "hi_" + System.currentTimeMillis() + ".png");
                contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "image/png");
                // Divided by 1000 because DATE_ADDED holds seconds, while DATE_TAKEN below holds
                // milliseconds.
                contentValues.put(MediaStore.MediaColumns.DATE_ADDED, System.currentTimeMillis() / 1000);
                contentValues.put(MediaStore.MediaColumns.DATE_TAKEN, System.currentTimeMillis());
                // RELATIVE_PATH puts the picture under a DCIM subfolder named by the same fixed
                // string that saveBitmapToGallery uses.
                contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DCIM + File.separator + "2131820579");

                // insert gives null when the row cannot be created; the image is then not written
                // and null is passed on for the failure toast.
                Uri imageUri = contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
                if (imageUri != null) {
                    OutputStream fos;
                    try {
                        fos = contentResolver.openOutputStream(imageUri);
                        // PNG is lossless, so the quality 100 has no effect; the stream is flushed
                        // and closed before the uri is shared.
                        if (fos != null) {
                            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
                            fos.flush();
                            fos.close();
                        }
                    } catch (FileNotFoundException e) {
                        h.a.a_2.d_5.c(e.getMessage(), e);
                        imageUri = null;
                    } catch (IOException e) {
                        h.a.a_2.d_5.c(e.getMessage(), e);
                        imageUri = null;
                    }
                }
                // On a write failure imageUri was set to null in the catch, so the failed row is
                // not shared.
                shareImageUri(imageUri);
            }

            // Close the image drawing cache of the layout
            viewRoot.setDrawingCacheEnabled(false);

            // Category keys are added only when a category exists, and lang only when it has one;
            // quote_doc_id is always included.
            Bundle params = new Bundle();
            if (category != null) {
                if (category.language != null) {
                    params.putString("lang", category.language);
                }
                params.putString("quote_category", category.title);
            }
            params.putString("quote_doc_id", quote.quoteDocId);

            h.a.a_2.d_5.a("Params" + params.toString());

            analytics.b.e(null, "quote_shared", params, false, true, null);

            // A new interstitial is requested after each completed share so the next share may
            // show one.
            loadInterstitialAd();

        } // end if
    }

    /**
     * Writes the current card to the gallery and disables the drawing cache that takeScreenshot
     * enabled; a null file shows the save-failed toast and skips the quote_saved bundle.
     */
    public void saveScreenshot() {
        File file = saveBitmapToGallery(takeScreenshot());

        // hide the image drawing cache of the layout
        viewRoot.setDrawingCacheEnabled(false);

        if (file == null) {
            Toast.makeText(u(), R.string.save_failed, Toast.LENGTH_SHORT).show();
            return;
        }

        h.a.a_2.d_5.a("Saved file successfully");

        Toast.makeText(u(), "Saved successfully " , Toast.LENGTH_SHORT).show();

        Bundle params = new Bundle();
        if (category != null) {
            if (category.language != null) {
                params.putString("lang", category.language);
            }
            params.putString("quote_category", category.title);
        }
        params.putString("quote_doc_id", quote.quoteDocId);

        h.a.a_2.d_5.a("Params" + params.toString());

        analytics.b.e(null, "quote_saved", params, false, true, null);
    }

    /**
     * Turns on viewRoot's drawing cache and copies it into a Bitmap; callers are expected to
     * disable the cache after using the result, as saveScreenshot and shareScreenshot do.
     */
    public Bitmap takeScreenshot() {
        h.a.a_2.d_5.a("takeScreenshot : Taking screenshot");

        viewRoot.setDrawingCacheEnabled(true);
        return Bitmap.createBitmap(viewRoot.getDrawingCache());

    }

    /**
     * Writes the bitmap to a public DCIM subfolder named by a fixed string, then inserts a
     * MediaStore row whose DATA column holds the file path so the gallery lists it.
     */
    public File saveBitmapToGallery(Bitmap bitmap) {

        h.a.a_2.d_5.a("shareBitmap 2131820579");

        // Here it store images in a folder
        File cachePath = new File(Environment.getExternalStoragePublicDirectory
                (Environment.DIRECTORY_DCIM) + File.separator + "2131820579" );
        // mkdirs also creates any missing parent folders; its result is not checked, so a folder
        // that cannot be made surfaces later as FileNotFoundException and a null return.
        if (!cachePath.exists())
            cachePath.mkdirs(); // don't forget to make the directory

        h.a.a_2.d_5.a("HM Directory path " + cachePath.toString());
        h.a.a_2.d_5.a("HM Directory abs path " + cachePath.getAbsolutePath());
        h.a.a_2.d_5.a("HM Directory path : can write  " + cachePath.canWrite());

        cachePath.setWritable(true);
        h.a.a_2.d_5.a("HM Directory path : can write  " + cachePath.canWrite());
        // File name is "hm_" plus the current milliseconds, which keeps saves from overwriting one
        // another.
        final File file = new File(cachePath, "hm_" + System.currentTimeMillis() + ".png");

        try {
            h.a.a_2.d_5.a("Creating file output stream");
            FileOutputStream stream = new FileOutputStream(file);

            // Write the bitmap information into the file
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);

            // Flush the stream
            stream.flush();

            // Close the stream
            stream.close();

            // Save Image to Gallery
            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.ImageColumns.TITLE,
                    P(R.string.picture_title));
            values.put(MediaStore.Images.ImageColumns.DESCRIPTION,
                    P(R.string.picture_description));
            values.put(MediaStore.Images.ImageColumns.DATE_TAKEN,
                    System.currentTimeMillis());
            // BUCKET_ID is the hash of the lowercased full path, and the bucket display name is
            // the lowercased file name.
            values.put(MediaStore.Images.ImageColumns.BUCKET_ID,
                    file.toString().toLowerCase(Locale.US).hashCode());
            values.put(MediaStore.Images.ImageColumns.BUCKET_DISPLAY_NAME,
                    file.getName().toLowerCase(Locale.US));
            // The data column points the media entry at the file just written.
            values.put(MediaStore.Images.ImageColumns.DATA, file.getAbsolutePath());

            // The insert result is ignored, so a failed gallery insert still returns the written
            // file.
            x().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);

        } catch (FileNotFoundException e) {
            h.a.a_2.d_5.a("FileNotFoundException");
            h.a.a_2.d_5.c(e.getMessage(), e);
            return null;
        } catch (IOException e) {
            h.a.a_2.d_5.a("IOException");
            h.a.a_2.d_5.c(e.getMessage(), e);
            return null;
        }

        // On an IO failure the exception is logged and null is returned.
        return file;
    }

    /**
     * Shares one image uri through a chooser with the quoteShareText message;
     * FLAG_GRANT_READ_URI_PERMISSION lets the receiving app read the content uri.
     */
    public final void shareImageUri(Uri uri){
        h.a.a_2.d_5.a("shareItUri");
        // A null uri means the picture could not be written, so there is nothing to share.
        if (uri == null) {
            Toast.makeText(u(), R.string.save_failed, Toast.LENGTH_SHORT).show();
            return;
        }
        final Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/*");
        String message = x().getResources().getString(R.string.quoteShareText);

        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.putExtra(Intent.EXTRA_SUBJECT, P(R.string.app_img_directory));
        intent.putExtra(Intent.EXTRA_TEXT, message);
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        M0(Intent.createChooser(intent, "Share via"));
    }

    /**
     * Resolves a storage path to a download URL and loads it into the background; a failed lookup
     * only logs, leaving the current background in place, and any exception from the setup is
     * caught and logged.
     */
    public void loadOnlineImage(String imageUrl){
        if (b.s.a_2.j(x())) {

            h.a.a_2.d_5.a("Image Path " + imageUrl);

            try {
                // Both listeners are registered on the same task, so exactly one of them runs
                // depending on how the lookup ends.
                d.d.b.b.m.h_2<Uri> downloadUrlTask = storageReference.d(imageUrl).g();
                d.d.b.b.m.e_2 successListener = new d.d.b.b.m.e_2() {
                    @Override
                    public void c(Object result) {
                        String url = result.toString();
                        h.a.a_2.d_5.a("Loading Image from url " + url);
                        d.b.a.b_2 requestBuilder = d.b.a.e_2.f(ViewFragment.this.x()).d(url);
                        requestBuilder.v = new ImageRequestListener(this);
                        requestBuilder.z = d.b.a.q.f.e_2.b;
                        requestBuilder.i(backgroundImage);
                    }
                };
                downloadUrlTask.g(d.d.b.b.m.j.a, successListener);
                downloadUrlTask.e(d.d.b.b.m.j.a, new d.d.b.b.m.d_2() {
                    @Override
                    public void d(Exception e) {
                        h.a.a_2.d_5.a("img url not available, Load local resource only");
                    }
                });
            } catch (Exception e) {
                h.a.a_2.d_5.a("Got firebase exception " + e);
            }
        } else {
            h.a.a_2.d_5.a("Network not reachable, load local images");
        }
    }

    /**
     * Applies the quote's color, language typeface and size, then sets and animates the text.
     * Languages other than gu, en, hi and sa keep the layout's typeface.
     */
    private void initQuote(String fontCode){
        // Initialize view fragment
        Context context = x();

        h.a.a_2.d_5.f("setting typeface " + quote.lang);

        //Load font according to language
        if(quote.textColor > 0){
            // Only positive values are used, as a color resource id; otherwise the layout's text
            // color stays.
            quoteText.setTextColor(context.getResources().getColor(quote.textColor));
        }
        Typeface typeface = null;
        // Duration 2000 replaces the 3000 set in e0, so the opening animation uses 2000.
        quoteText.setDuration(2000);

        switch (this.quote.lang) {
            case "gu":
                typeface = FontLoader.load("fonts/Lohit-Gujarati.ttf", context);
                quoteText.setTypeface(typeface);
                break;
            case "en":
                typeface = b.i.c.b.h_2.a(context, R.font.berkshireswash_font);
                quoteText.setTypeface(typeface);
                break;

            case "hi":
                typeface = b.i.c.b.h_2.a(context, R.font.hi_baloo_font);
                quoteText.setTypeface(typeface);
                break;

            case "sa":
                typeface = FontLoader.load("fonts/Sanskrit.ttf", context);
                quoteText.setTypeface(typeface);
                break;
        }

        // finalQuoteText is read only after ViewUtils.prepareQuote(quote, false) runs, so that
        // call must stay before it.
        ViewUtils.prepareQuote(this.quote, false);

        String finalText = this.quote.finalQuoteText;

        // shorter quotes get a bigger text size
        int textSize;
        // Shorter quotes get the larger step; for example a 35-character quote uses 9 and a
        // 120-character one uses 8, each passed to ViewUtils.textSizeForLength and applied in sp.
        if (finalText.length() < 40) {
            textSize = 9;
        } else {
            textSize = 8;
        }
        h.a.a_2.d_5.a("Setting textsize to " + textSize);
        float textSizedp = ViewUtils.textSizeForLength(textSize, context);
        h.a.a_2.d_5.a("Setting textsize in dp " + textSizedp);
        quoteText.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSizedp);

        // The author goes on its own line after a blank line and two tabs; with no author only the
        // quote text is shown.
        if(this.quote.author != null) {
            finalText = this.quote.finalQuoteText + "\n\n\t\t" + this.quote.author;
        }
        h.a.a_2.d_5.a(finalText);
        quoteText.setText(finalText);
        quoteText.animateText();
    }

    /**
     * Picks a random background from remote storage under the category's folder, falling back to
     * local images when the remote path cannot be used.
     */
    public void initBackgroundImage(List<String> backgrounds, String language){
        Context context = x();

        ImageView img = backgroundImage;
        String imgUrl = null;
        int index;
        String imgLoc = null;
        // Without a category, or with an igLast of 0, the folder is "bl" and the upper bound is
        // 10.
        String dir = category == null ? null : category.igName;
        int last = category == null ? 0 : category.igLast;

        if(last == 0){
            last = 10;
        }

        if(dir == null){
            dir = "bl";
        }

        if (b.s.a_2.j(context)) {
            // The path is folder, then folder plus index; for example "bl" with index 3 gives
            // "categories/bl/bl3.jpg".
            index = ViewUtils.randomNumber(1, last);
            imgLoc = dir + index;
            if(imgLoc != null) {
                imgUrl = "categories/" + dir + "/" + imgLoc + ".jpg";
                h.a.a_2.d_5.a("Image Path "+ imgUrl);
            }
            else{
                // image name not found then use the older approach
                imgUrl = "categories/" + category.catImage;
            }
            d.d.b.b.m.h_2<Uri> downloadUrlTask = null;
            try {
                // LoadedImageSuccessListener and LocalImageFailureListener receive the same
                // ImageView, so the image comes either from the downloaded URL or from local
                // resources.
                downloadUrlTask = d.d.d.g0.b_2.a().c().d(imgUrl).g();
                downloadUrlTask.g(d.d.b.b.m.j.a, new LoadedImageSuccessListener(context, img));
                downloadUrlTask.e(d.d.b.b.m.j.a, new LocalImageFailureListener(img, context));
            } catch (Exception e) {
                h.a.a_2.d_5.a("Got firebase exception " + e);
                h.a.a_2.d_5.a("Load local resource");
                // On any exception, or in the else branch, ViewUtils.loadLocalImage is called with
                // "b" and 26 instead.
                ViewUtils.loadLocalImage("b", 26, img, context);
            }
        } else { // no internet available
            h.a.a_2.d_5.a("Network not reachable, load local images");
            ViewUtils.loadLocalImage("b", 26, img, context);
        }
    }

    /**
     * Multiplies by display density; for example 10 dp at density 3.0 gives 30 px.
     */
    public static float dpToPx(float dp, Context context){
        return dp * context.getResources().getDisplayMetrics().density;
    }

    /**
     * Grows the focused text by one unit up to a limit: the size is taken from ViewUtils.pxToDp,
     * raised by 1 while below 40, converted back with dpToPx and set in pixels. At 40 or more
     * nothing changes, and with no focus the call does nothing.
     */
    @Override
    public void onTextSizeIncreased(){
        // if no quote is focussed, change Text size just return
        float pxSize = 0;
        if(isQuoteFocused){
            h.a.a_2.d_5.a("Textsize px " + quoteText.getTextSize());
            pxSize = ViewUtils.pxToDp(quoteText.getTextSize(), x());
            h.a.a_2.d_5.a("Textsize dp " + pxSize);
            if(pxSize < 40){
                pxSize += 1;
                h.a.a_2.d_5.a("Setting to Textsize dp " + pxSize);
                pxSize = dpToPx(pxSize, x());
                h.a.a_2.d_5.a("Setting to Textsize px " + pxSize);
                quoteText.setTextSize(TypedValue.COMPLEX_UNIT_PX, pxSize);
                return;
            }
            h.a.a_2.d_5.a("Textsize can't increase more");
        }
        else if(isMessageFocused){
            h.a.a_2.d_5.a("Textsize px " + messageInput.getTextSize());
            pxSize = ViewUtils.pxToDp(messageInput.getTextSize(), x());
            h.a.a_2.d_5.a("Textsize dp " + pxSize);
            if(pxSize < 40){
                pxSize += 1;
                h.a.a_2.d_5.a("Setting to Textsize dp " + pxSize);
                pxSize = dpToPx(pxSize, x());
                h.a.a_2.d_5.a("Setting to Textsize px " + pxSize);
                messageInput.setTextSize(TypedValue.COMPLEX_UNIT_PX, pxSize);
                return;
            }
            h.a.a_2.d_5.a("Textsize can't increase more");
        }
    }

    /**
     * Mirror of onTextSizeIncreased with a lower limit: the value drops by 1 only while above 16.
     */
    @Override
    public void onTextSizeDecreased(){
        // if no quote is focussed, change Text size just return
        float pxSize = 0;
        if(isQuoteFocused){
            h.a.a_2.d_5.a("Textsize px " + quoteText.getTextSize());
            pxSize = ViewUtils.pxToDp(quoteText.getTextSize(), x());
            h.a.a_2.d_5.a("Textsize dp " + pxSize);
            if(pxSize > 16){
                pxSize -= 1;
                h.a.a_2.d_5.a("Setting to Textsize dp " + pxSize);
                pxSize = dpToPx(pxSize, x());
                h.a.a_2.d_5.a("Setting to Textsize px " + pxSize);
                quoteText.setTextSize(TypedValue.COMPLEX_UNIT_PX, pxSize);
                return;
            }
            h.a.a_2.d_5.a("Textsize can't reduce more");
        }
        else if(isMessageFocused){
            h.a.a_2.d_5.a("Textsize px " + messageInput.getTextSize());
            pxSize = ViewUtils.pxToDp(messageInput.getTextSize(), x());
            h.a.a_2.d_5.a("Textsize dp " + pxSize);
            if(pxSize > 16) {
                pxSize -= 1;
                h.a.a_2.d_5.a("Setting to Textsize dp " + pxSize);
                pxSize = dpToPx(pxSize, x());
                h.a.a_2.d_5.a("Setting to Textsize px " + pxSize);
                messageInput.setTextSize(TypedValue.COMPLEX_UNIT_PX, pxSize);
                return;
            }
            h.a.a_2.d_5.a("Textsize can't reduce more");
        }
    }

    /**
     * One instance per gesture detector; target tells the message from the quote by view id, and
     * both handlers return true so the detector reports the event as consumed.
     */
    public class TapListener extends GestureDetector.SimpleOnGestureListener{

        public View target;

        public TapListener(View target) {
            this.target = target;
        }

        @Override
        public boolean onSingleTapConfirmed(MotionEvent motionEvent) {
            h.a.a_2.d_5.a("onSingleTapConfirmed :" + motionEvent.getAction());
            if(this.target.getId() == R.id.textMessage){
                // Already focussed, shift focus to clicked item
                if(isMessageFocused){
                    // A second single tap on the already focused message makes it editable and
                    // allows the keyboard; the first tap only focuses it.
                    messageInput.setClickable(true);
                    showKeyboard();
                }

                // not focussed, focus it on single tap
                else{
                    h.a.a_2.d_5.a("Handling single tap for msg here");
                    focusMessage();
                }
            }else if(this.target.getId() == R.id.viewText){
                h.a.a_2.d_5.a("Handling single tap for quote here");
                focusQuote();
            }

            // consume the event
            return true;
        }

        /**
         * A double tap on the focused message also selects all its text, ready to be replaced; on
         * the quote or an unfocused message it is consumed with no effect.
         */
        @Override
        public boolean onDoubleTap(MotionEvent motionEvent) {
            h.a.a_2.d_5.a("onDoubleTap :" + motionEvent.getAction());
            if(this.target.getId() == R.id.textMessage){
                // Already focussed, shift focus to clicked item
                if(isMessageFocused){
                    messageInput.setClickable(true);
                    showKeyboard();
                    messageInput.selectAll();
                }
            }

            // consume the event
            return true;
        }

    }

    /**
     * Shared by quoteLayout, the quote, the message and the sticker. Texts first go through their
     * gesture detector; the sticker falls straight through to dragging; any other view, including
     * quoteLayout, returns false without dragging.
     */
    public View.OnTouchListener touchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View view, MotionEvent motionEvent) {
            h.a.a_2.d_5.a("View id " + view.getId());

            h.a.a_2.d_5.a("Sticker id " + R.id.sticker);

            h.a.a_2.d_5.a("Sticker layout id " + R.id.stickerLayout);

            h.a.a_2.d_5.a("Quote Focus:" + isQuoteFocused + " Msg Focus:" + isMessageFocused);
            // When the detector handles the event it is returned at once and the drag code is
            // skipped; otherwise the same event continues into the drag switch below.
            if(view.getId() == R.id.textMessage) {
                // start the gestureDetector.
                // Only return when a tap was handled, otherwise continue to support drag n drop mechanism
                h.a.a_2.d_5.a("Message touch event");
                boolean handled = messageGestureDetector.onTouchEvent(motionEvent);
                if (handled) {
                    h.a.a_2.d_5.a("Handle tapped, returning");
                    return handled;
                }
            }
            else if(view.getId() == R.id.viewText) {
                // start the gestureDetector.
                // Only return when a tap was handled, otherwise continue to support drag n drop mechanism
                h.a.a_2.d_5.a("Quote touch event");
                boolean handled = quoteGestureDetector.onTouchEvent(motionEvent);
                if (handled) {
                    h.a.a_2.d_5.a("Handle tapped, returning");
                    return handled;
                }
            }
            else if(view.getId() == R.id.sticker){
                h.a.a_2.d_5.a("Sticker touch event");
                isStickerFocused = true;
            }
            else {
                // A touch on the layout outside the texts clears both text focuses and greys out
                // and disables the style and color buttons until a text is focused again.
                if(view.getId() == R.id.quoteLayout){
                    h.a.a_2.d_5.a("Quote Layout touch event, clicked outside");
                    clearMessageFocus();
                    clearQuoteFocus();
                    textStyleButton.setClickable(false);
                    textColorButton.setClickable(false);
                    textStyleImage.setColorFilter(Color.rgb(130,130,130));
                    textColorImage.setColorFilter(Color.rgb(130,130,130));
                    textColorText.setTextColor(Color.GRAY);
                    textStyleText.setTextColor(Color.GRAY);
                    isStickerFocused = false;
                }
                return  false;
            }

            // Raw coordinates are in screen pixels, so the offsets stay right while the view moves
            // under the finger.
            int x_cord = (int) motionEvent.getRawX();
            int y_cord = (int)motionEvent.getRawY();

            // Masking strips the pointer index bits, so a second finger's down or up events match
            // the POINTER cases and are ignored.
            switch (motionEvent.getAction() & MotionEvent.ACTION_MASK) {
                case MotionEvent.ACTION_DOWN:
                    h.a.a_2.d_5.a("ACTION_DOWN");
                    // The cast requires every dragged view to sit inside a LinearLayout; a
                    // different parent would throw ClassCastException.
                    LinearLayout.LayoutParams lParams = (LinearLayout.LayoutParams) view.getLayoutParams();
                    // For example a left margin of 100 and a touch at raw x 250 give an offset of
                    // 150; a later move to 400 sets the margin to 250.
                    touchOffsetX = x_cord - lParams.leftMargin;
                    touchOffsetY = y_cord - lParams.topMargin;

                    // When the drag starts, focus on the drag component.
                    // Disable messageInput item so
                    // no need to handle clicks while dragging
                    if(view.getId() == R.id.viewText) {
                        // A drag on the quote makes it clickable and the message unclickable, and
                        // the reverse for a drag on the message, so only the dragged text takes
                        // clicks.
                        messageInput.clearFocus();
                        messageInput.setClickable(false);
                        quoteText.setClickable(true);
                    }

                    if(view.getId() == R.id.textMessage) {
                        messageInput.clearFocus();
                        quoteText.setClickable(false);
                        messageInput.setClickable(true);
                    }
                    break;

                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_POINTER_DOWN:
                    break;

                case MotionEvent.ACTION_POINTER_UP:
                    break;

                case MotionEvent.ACTION_MOVE:
                    // A move on the text that is not focused is ignored, so dragging one text
                    // cannot move the other.
                    if((isMessageFocused && view.getId() == R.id.viewText) ||
                            (isQuoteFocused && view.getId() == R.id.textMessage)){
                        break;
                    }
                    h.a.a_2.d_5.a("ACTION_MOVE");

                    // With no text or sticker focused nothing is dragged.
                    if(!(isMessageFocused || isQuoteFocused || isStickerFocused)){
                        break;
                    }

                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) view.getLayoutParams();
                    // Keeps the view fully in its container, which covers the card. For example,
                    // with a container width of 1080, a view width of 300 and a target of 900, the
                    // left margin becomes 780. A view wider than the container pins to 0.
                    layoutParams.leftMargin = Math.max(0, Math.min(((View) view.getParent()).getWidth()-view.getWidth(), x_cord - touchOffsetX));
                    layoutParams.topMargin = Math.max(0, Math.min(((View) view.getParent()).getHeight() -view.getHeight(), y_cord - touchOffsetY));
                    view.setLayoutParams(layoutParams);

                    // After a move the message loses clickability and edit focus so the drag does
                    // not open the keyboard.
                    if(view.getId() == R.id.textMessage) {
                        messageInput.setClickable(false);
                        messageInput.clearFocus();
                    }

                    break;
            }
            // Returning false lets each view's own touch handling run as well.
            return false;
        }
    };
}
