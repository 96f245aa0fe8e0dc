/*
 * Shows one story page as an editable canvas. It reads a Page from its arguments, sizes the page
 * frame to the parent EditFrag's screen or page size, and lays out the page's stickers and text
 * blocks, scaling them from page units to pixels. If the parent has no measured size yet, a
 * one-shot layout listener records the container size on EditFrag and then builds. Tapping a
 * sticker remembers it and opens the image picker, and replaceStickerImage later swaps in the
 * chosen image. Tapping a text block opens a shared edit dialog whose OK button calls applyText.
 * Both edits write the new key or text back to the effect through StoryRepository, and while
 * EditFrag.busy is set, taps are ignored and editing cues are hidden.
 */
package com.TelvaNix.CreateEffectiveStories.ui;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.TelvaNix.CreateEffectiveStories.R;
import com.TelvaNix.CreateEffectiveStories.database.StoryRepository;
import com.TelvaNix.CreateEffectiveStories.model.Page;
import com.TelvaNix.CreateEffectiveStories.model.Sticker;
import com.TelvaNix.CreateEffectiveStories.model.TextBlock;
import com.TelvaNix.CreateEffectiveStories.util.AppHelper;
import com.TelvaNix.CreateEffectiveStories.util.BitmapHelper;
import com.TelvaNix.CreateEffectiveStories.widget.ImageBlur;
import com.TelvaNix.CreateEffectiveStories.widget.LoadingImageView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

public class StoryPageFrag extends Fragment {

    /**
     * Page shown by this fragment, read from the arguments in onCreate; its stickers and text
     * blocks keep references to the views built for them.
     */
    private Page page;
    /**
     * Created in onCreate and used to post the delayed keyboard and outline-clearing tasks, and to
     * cancel the latter on rebuild.
     */
    private Handler handler;
    private BitmapHelper bitmapHelper;
    private AppHelper appHelper;
    /**
     * Text edit dialog, built once by the first showTextDialog call and reused afterwards;
     * dismissed in onDestroy.
     */
    private android.support.v7.app.AlertDialog dialog;
    private EditText editText;
    /**
     * Text block tapped most recently; applyText writes to it and does nothing while it is null.
     */
    private TextBlock textBlock;
    /**
     * Holds the page artwork as its foreground and the sticker views; each buildPage replaces it
     * with a new instance.
     */
    protected FrameLayout contentLayout;
    /**
     * Sticker tapped most recently; replaceStickerImage acts on it and does nothing while it is
     * null.
     */
    private Sticker sticker;
    private EditFrag editFrag;
    /**
     * Pixels per page unit along the width, set by buildPage; positionSticker applies this one
     * factor to both x and y.
     */
    private float scale;
    private StoryRepository storyRepository;

    @BindView(R.id.flMain)
    FrameLayout flMain;

    /**
     * Posted after the dialog is shown; does nothing once the fragment is detached from its
     * activity.
     */
    private Runnable showKeyboardTask = new Runnable() {

        @Override
        public void run() {
            if (getActivity() != null) appHelper.showKeyboard(getActivity(), editText);
        }
    };

    /**
     * Removes the dashed outline that buildPage puts on text views; does nothing when detached or
     * when the page has no texts.
     */
    private Runnable clearBackgroundsTask = new Runnable() {

        @Override
        public void run() {
            if (getActivity() == null || page.texts == null) return;
            for (int i = 0; i < page.texts.size(); i++) {
                page.texts.get(i).textView.setBackgroundResource(R.color.transparent);
            }
        }
    };

    /**
     * The Page travels as a Parcelable under "def", the same key onCreate reads, so the fragment
     * can be recreated from its arguments.
     */
    public static StoryPageFrag newInstance(Page def) {
        Bundle args = new Bundle();
        args.putParcelable("def", def);
        StoryPageFrag frag = new StoryPageFrag();
        frag.setArguments(args);
        return frag;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        page = getArguments().getParcelable("def");
        handler = new Handler();
        bitmapHelper = BitmapHelper.getInstance();
        appHelper = AppHelper.getInstance();
        storyRepository = StoryRepository.getInstance();
        // The parent fragment must be an EditFrag, or this cast throws ClassCastException; its
        // sizes and busy flag drive the whole layout.
        editFrag = (EditFrag) getParentFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_story_page, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Waits for a layout pass when the full-screen pager is shown without a screen size, or
        // when no page size is known; otherwise it builds at once.
        if (editFrag.viewPagerFull.isShown() && editFrag.screenSize == null || editFrag.pageSize == null) waitForLayout(flMain);
        else buildPage();
    }

    protected void buildPage() {
        // Cancels a clear still pending from an earlier build, so only one runs, one second after
        // the latest build.
        handler.removeCallbacks(clearBackgroundsTask);

        // Rebuilds from scratch; sticker views left in the old contentLayout are detached again
        // inside addSticker.
        flMain.removeAllViews();
        ViewGroup.LayoutParams baseLayoutParams = resizePage(page);

        contentLayout = new FrameLayout(getActivity());
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        contentLayout.setLayoutParams(layoutParams);

        // A FrameLayout foreground draws over its children, so the page artwork sits above the
        // stickers, which show through its transparent areas.
        Drawable drawable = page.loadDrawable(getResources());
        if (drawable != null) contentLayout.setForeground(drawable);

        flMain.addView(contentLayout);

        // Example: a 1080 px frame over a page 540 units wide gives 2.0, so a sticker 100 units
        // wide becomes 200 px.
        float scaleWidth = baseLayoutParams.width / page.width;
        float scaleHeight = baseLayoutParams.height / page.height;

        scale = scaleWidth;

        List<Sticker> items = page.images;
        if (items != null) for (int i = 0; i < page.images.size(); i++) {
            Sticker sticker = page.images.get(i);
            // A sticker with no key of its own falls back to the image stored on its effect.
            if (sticker.key == null) sticker.key = sticker.effect.imageOrText;
            addSticker(sticker, scaleWidth, scaleHeight, sticker.key, contentLayout);
        }

        if (page.texts != null) for (int i = 0; i < page.texts.size(); i++) {
            TextBlock block = page.texts.get(i);

            if (block.overrideText == null) block.overrideText = block.effect.imageOrText;
            addTextBlock(block, scaleWidth);

            // The dashed outline marks editable text only when not busy; clearBackgroundsTask
            // removes it after one second.
            if (!editFrag.busy) block.textView.setBackgroundResource(R.drawable.dashes);
        }

        contentLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (editFrag.busy) return;
            }
        });

        handler.postDelayed(clearBackgroundsTask, 1000);
    }

    protected ViewGroup.LayoutParams resizePage(Page page) {
        Point size = editFrag.viewPagerFull.isShown() ? editFrag.screenSize : editFrag.pageSize;
        page.resize(flMain, size);
        return flMain.getLayoutParams();
    }

    /**
     * Builds one sticker view. A visible sticker shows its image loaded at slot size and blurred,
     * masked by the sticker shape when it has a source. A hidden sticker shows a placeholder icon
     * when it has no key, or else a Glide-loaded LoadingImageView. In every case it then binds,
     * positions and adds the view, with an overlay view above it.
     */
    private void addSticker(final Sticker sticker, float scaleWidth, float scaleHeight, String key, FrameLayout layout) {
        ImageView view;

        // Slot size in pixels, scaled separately along each axis.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams((int) (sticker.width * scaleWidth), (int) (sticker.height * scaleHeight));
        View overlay = new View(getActivity());

        if (sticker.visible) {
            view = new ImageView(getActivity());
            if (key != null) {
                Bitmap srcBitmap = this.bitmapHelper.loadScaledBitmap(key, layoutParams.width, layoutParams.height);
                Bitmap destBitmap = ImageBlur.blur(getActivity(), srcBitmap, 25);

                if (sticker.source != null) {
                    // Scale the blurred image to cover the slot, centred, then mask it with the sticker shape
                    float ratio = (float) destBitmap.getWidth() / destBitmap.getHeight();
                    float width;
                    float height;
                    // Cover fit example: a 400x200 blur (ratio 2) in a 300x300 slot gets height
                    // 300 and width 600, which is not below 300, so the offsets are -150 and 0 and
                    // the image is cropped evenly on the left and right.
                    if (destBitmap.getWidth() > destBitmap.getHeight()) {
                        height = layoutParams.height;
                        width = height * ratio;
                        if (width < layoutParams.width) {
                            width = layoutParams.width;
                            height = width / ratio;
                        }
                    } else {
                        width = layoutParams.width;
                        height = width / ratio;
                        if (height < layoutParams.height) {
                            height = layoutParams.height;
                            width = height * ratio;
                        }
                    }

                    float offsetX = (layoutParams.width - width) / 2;
                    float offsetY = (layoutParams.height - height) / 2;

                    // The scaled copy replaces the reference in srcBitmap and is recycled once it
                    // has been drawn.
                    srcBitmap = Bitmap.createScaledBitmap(destBitmap, (int) width, (int) height, true);

                    Bitmap overlayBitmap = sticker.loadBitmap(getResources());
                    overlayBitmap = Bitmap.createScaledBitmap(overlayBitmap, layoutParams.width, layoutParams.height, true);
                    // A Canvas needs a mutable bitmap, so the scaled shape is copied as mutable
                    // before anything is drawn into it.
                    destBitmap = overlayBitmap.copy(overlayBitmap.getConfig(), true);
                    Canvas canvas = new Canvas(destBitmap);

                    Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                    // SRC_IN keeps the drawn image only where the shape has alpha, so the blurred
                    // picture takes on the sticker's outline.
                    paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));

                    canvas.drawBitmap(srcBitmap, offsetX, offsetY, paint);
                    srcBitmap.recycle();
                }

                view.setImageBitmap(destBitmap);
                // Kept on the sticker so that replaceStickerImage can recycle it.
                sticker.bitmap = destBitmap;
            }
        }
        else {
            // Target size spans the whole page, not the sticker slot; Glide uses it as the
            // override size.
            sticker.targetWidth = (int) (page.width * scaleWidth);
            sticker.targetHeight = (int) (page.height * scaleHeight);

            if (sticker.key == null) {
                // Reuses a view still attached to the previous contentLayout, emptying that old
                // parent of all its children so the view can be added again.
                if (sticker.imageView != null && sticker.imageView.getParent() != null) {
                    view = sticker.imageView;
                    ((FrameLayout) view.getParent()).removeAllViews();
                }
                else view = new ImageView(getActivity());

                // Same rule as updateImagePlaceholders: the placeholder icon on off-white when not
                // busy, nothing when busy.
                if (!editFrag.busy) {
                    view.setImageResource(R.mipmap.image);
                    view.setBackgroundResource(R.color.offWhite);
                }
                else {
                    view.setImageResource(0);
                    view.setBackgroundResource(0);
                }

                view.setScaleType(ImageView.ScaleType.CENTER_INSIDE);

                if (sticker.enabled) {
                    view.setScaleType(ImageView.ScaleType.MATRIX);
                    Matrix matrix = new Matrix();
                    int pixels = this.appHelper.dpToPx(getActivity(), 30.0F);
                    // Example with a slot 100 units wide at scale 2 and 30 dp = 90 px: pages below
                    // index 36 put the icon at x = 200 - 90 = 110 and at half the slot height,
                    // while later pages centre it horizontally, 30 px down.
                    if (page.index < 36) matrix.setTranslate(sticker.width * scale - pixels, sticker.height * scale / 2);
                    else matrix.setTranslate((sticker.width * scale / 2), pixels / 3);
                    view.setImageMatrix(matrix);
                }
            }
            else {
                if (sticker.imageView != null && sticker.imageView.getParent() != null) {
                    view = sticker.imageView;
                    ((FrameLayout) view.getParent()).removeAllViews();
                }
                else view = new LoadingImageView(getActivity());

                // The loading animation runs only in the full-screen pager.
                if (editFrag.viewPagerFull.isShown()) ((LoadingImageView) view).start();
                else ((LoadingImageView) view).stop();

                RequestOptions options = new RequestOptions().override(sticker.targetWidth, sticker.targetHeight).placeholder(R.color.transparent);
                Glide.with(getActivity()).load(sticker.key).apply(options).into(view);
            }
        }

        // positionSticker works on sticker.imageView, which is expected to be the view bound here.
        sticker.bindViews(key, view, overlay);
        positionSticker(sticker);

        // The image is added before the overlay, so the overlay lies above it; the overlay uses
        // per-axis scaling, while the image uses the single width scale.
        layout.addView(view);
        overlay.setX(sticker.x * scaleWidth);
        overlay.setY(sticker.y * scaleHeight);
        overlay.setLayoutParams(new ViewGroup.LayoutParams(layoutParams));
        layout.addView(overlay);
    }

    /**
     * Places the sticker's image view at its page position times scale and sizes it the same way.
     * A tap, unless EditFrag is busy, records the sticker for replaceStickerImage and opens the
     * image picker.
     */
    private void positionSticker(final Sticker sticker) {
        sticker.imageView.setX(sticker.x * scale);
        sticker.imageView.setY(sticker.y * scale);

        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams((int) (sticker.width * scale), (int) (sticker.height * scale));
        sticker.imageView.setLayoutParams(layoutParams);
        sticker.imageView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (editFrag.busy) return;

                StoryPageFrag.this.sticker = sticker;
                appHelper.openImagePicker(getActivity());
            }
        });
    }

    /**
     * Loads sticker.key into the sticker's current image view at its target size, with a
     * transparent placeholder.
     */
    private void loadStickerImage(Sticker sticker) {
        RequestOptions options = new RequestOptions().override(sticker.targetWidth, sticker.targetHeight).placeholder(R.color.transparent);
        Glide.with(getActivity()).load(sticker.key).apply(options).into(sticker.imageView);
    }

    /**
     * Text views go straight into flMain after contentLayout, so they draw above both the stickers
     * and the page artwork; a tap, unless busy, opens the edit dialog for this block.
     */
    private void addTextBlock(final TextBlock block, float scaleWidth) {
        TextView view = new TextView(getActivity());
        block.bind(view, getResources(), scaleWidth, new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (editFrag.busy) return;

                textBlock = block;
                showTextDialog();
            }
        });
        flMain.addView(view);
    }

    /**
     * Builds the dialog only on the first call. Every call then fills it with the block's current
     * text, selected, and shows it with the keyboard if it is not already showing.
     */
    private void showTextDialog() {
        if (dialog == null) {
            android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(getActivity());

            editText = new EditText(getActivity());
            int pixels = this.appHelper.dpToPx(getActivity(), 10.0F);
            editText.setPadding(pixels, pixels, pixels, pixels);
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            editText.setLayoutParams(layoutParams);
            editText.setSingleLine(true);
            editText.setImeOptions(EditorInfo.IME_ACTION_DONE);
            builder.setView(editText);

            builder.setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int which) {
                    appHelper.hideKeyboard(getActivity(), editText);
                }
            });
            builder.setPositiveButton(getString(R.string.ok), new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Trimmed text is applied before the keyboard is hidden; Cancel only hides the
                    // keyboard.
                    applyText(editText.getText().toString().trim());
                    appHelper.hideKeyboard(getActivity(), editText);
                }
            });
            dialog = builder.create();
            handler.postDelayed(showKeyboardTask, 300);
        }

        // The edited override wins over the block's base text; one of them must be non-null, since
        // its length is read next.
        String text = textBlock.overrideText != null ? textBlock.overrideText : textBlock.text;
        editText.setText(text);
        // Selecting all text lets typing replace it; an empty text is left unselected.
        if (text.length() > 0) {
            editText.setSelection(0, text.length());
        }

        if (!dialog.isShowing()) {
            dialog.show();
            handler.postDelayed(showKeyboardTask, 300);
        }
    }

    // Sets the selected text block's text and saves it.
    public void applyText(String text) {
        if (textBlock == null) return;

        textBlock.overrideText = text;
        textBlock.textView.setText(text);

        // The text is stored on the effect as well as shown, so the repository saves it and later
        // builds start from it.
        textBlock.effect.imageOrText = text;
        storyRepository.updateImageOrText(textBlock.effect, null);
    }

    /**
     * Syncs the editing cues with EditFrag.busy. When busy, text outlines are removed; they are
     * not restored here when not busy. Placeholder stickers get the icon on off-white when not
     * busy and are blanked when busy. LoadingImageView stickers are left untouched.
     */
    protected void updateImagePlaceholders() {
        if (page.texts != null) {
            for (int i = 0; i < page.texts.size(); i++) {
                TextBlock block = page.texts.get(i);
                if (editFrag.busy) block.textView.setBackgroundResource(0);
            }
        }

        if (page.images != null) {
            for (int i = 0; i < page.images.size(); i++) {
                Sticker sticker = page.images.get(i);
                if (!(sticker.imageView instanceof LoadingImageView)) {
                    if (!editFrag.busy) {
                        sticker.imageView.setImageResource(R.mipmap.image);
                        sticker.imageView.setBackgroundResource(R.color.offWhite);
                    }
                    else {
                        sticker.imageView.setImageResource(0);
                        sticker.imageView.setBackgroundResource(0);
                    }
                }
            }
        }
    }

    /**
     * Adds a one-shot global layout listener to the container, unless the container is null or its
     * observer is no longer alive.
     */
    private void waitForLayout(final View container) {
        if (container == null) return;

        ViewTreeObserver vto = container.getViewTreeObserver();
        if (!vto.isAlive()) return;

        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener removes itself first so later layout passes don't rebuild again;
                // the method was renamed in API 16, hence the version check.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    container.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                } else {
                    container.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                }

                // The measured size goes to screenSize or pageSize, depending on which pager is
                // shown, matching the choice made in resizePage.
                if (editFrag.viewPagerFull.isShown()) editFrag.screenSize = new Point(container.getWidth(), container.getHeight());
                else editFrag.pageSize = new Point(container.getWidth(), container.getHeight());

                // The size is kept even when the fragment has detached; only the build is skipped.
                if (getActivity() == null) return;
                buildPage();
            }
        });
    }

    @Override
    public void onDestroy() {
        // Dismisses a dialog that may still be showing, so its window does not outlive the
        // activity.
        if (dialog != null) dialog.dismiss();
        super.onDestroy();
    }

    /**
     * Captures flMain, which includes the page artwork, the stickers and the text views.
     */
    public Bitmap captureBitmap() {
        return bitmapHelper.captureView(flMain);
    }

    /**
     * Swaps the tapped sticker's image for the picked key. It recycles any earlier blurred bitmap
     * and unlocks the sticker, then puts a new LoadingImageView at the old view's child index so
     * the stacking order stays the same. Finally it loads the key with Glide and saves the key on
     * the effect.
     */
    public void replaceStickerImage(String key) {
        if (sticker == null) return;

        if (sticker.bitmap != null && !sticker.bitmap.isRecycled()) {
            sticker.bitmap.recycle();
            sticker.bitmap = null;
            sticker.locked = false;
        }

        sticker.key = key;

        // Requires the sticker's current view to be a child of contentLayout; otherwise
        // indexOfChild returns -1.
        int index = contentLayout.indexOfChild(sticker.imageView);
        contentLayout.removeViewAt(index);

        sticker.imageView = new LoadingImageView(getActivity());

        positionSticker(sticker);
        contentLayout.addView(sticker.imageView, index);

        loadStickerImage(sticker);

        sticker.effect.imageOrText = sticker.key;
        storyRepository.updateImageOrText(sticker.effect, null);
    }
}
