/*
 * Edits a story as a horizontal pager of pages. Picking a page template builds a new layer, stores
 * it through the repository and appends the page to the pager. The arrows swap the current page
 * with a neighbour, and a dialog deletes it. On first view creation, pages are rebuilt from the
 * story's layers sorted by page position, pairing each template's images and then its texts with
 * the layer's effects in that order. Saving captures a page fragment as a bitmap into a
 * timestamped file, either for the current page or for every page through a delayed task that
 * steps the pager; a second, full-screen pager borrows the same adapter for a slideshow.
 */
package com.TelvaNix.CreateEffectiveStories.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.TelvaNix.CreateEffectiveStories.R;
import com.TelvaNix.CreateEffectiveStories.activity.HostActivity;
import com.TelvaNix.CreateEffectiveStories.adapter.LayoutDefAdapter;
import com.TelvaNix.CreateEffectiveStories.adapter.StoryPagerAdapter;
import com.TelvaNix.CreateEffectiveStories.database.StoryRepository;
import com.TelvaNix.CreateEffectiveStories.model.Book;
import com.TelvaNix.CreateEffectiveStories.model.Effect;
import com.TelvaNix.CreateEffectiveStories.model.Layer;
import com.TelvaNix.CreateEffectiveStories.model.Page;
import com.TelvaNix.CreateEffectiveStories.model.Page2;
import com.TelvaNix.CreateEffectiveStories.model.PageTemplates;
import com.TelvaNix.CreateEffectiveStories.model.Scene;
import com.TelvaNix.CreateEffectiveStories.model.Sticker;
import com.TelvaNix.CreateEffectiveStories.model.TextBlock;
import com.TelvaNix.CreateEffectiveStories.util.BitmapHelper;
import com.TelvaNix.CreateEffectiveStories.util.ImageLoader;
import com.TelvaNix.CreateEffectiveStories.util.ResultCallback;
import com.ToxicBakery.viewpager.transforms.DepthPageTransformer;
import com.commonsware.cwac.pager.PageDescriptor;

import me.everything.android.ui.overscroll.OverScrollDecoratorHelper;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class EditFrag extends Fragment {

    @BindView(R.id.pageCont) View pageCont;
    @BindView(R.id.ivAddPage) ImageView ivAddPage;
    @BindView(R.id.rvFrames) RecyclerView rvFrames;
    @BindView(R.id.viewPager) ViewPager viewPager;
    @BindView(R.id.viewPagerFull) ViewPager viewPagerFull;
    @BindView(R.id.ivLeft) ImageView ivLeft;
    @BindView(R.id.ivRight) ImageView ivRight;

    private LayoutDefAdapter frameAdapter;
    private StoryPagerAdapter pageAdapter;
    private ArrayList<Page> pages;
    /**
     * True while the template panel is slid into view; toggled by the add-page button and checked
     * by handleBack.
     */
    private boolean pageOpen;
    private BitmapHelper imageSaver;
    protected Point pageSize, screenSize;
    /**
     * Set while a page is being captured and while the slideshow is showing; cleared after each
     * capture and when the slideshow closes.
     */
    protected boolean busy;
    private Handler handler;
    /**
     * Non-null only while a save-all run is in progress, so onPause and onResume know whether to
     * stop or restart it.
     */
    private SavePagesTask saveTask;
    private StoryRepository database;
    private Book story;
    private SweetAlertDialog progressDialog;
    /**
     * savedPosition records the main pager's page when the slideshow opens, so handleBack can
     * return to it.
     */
    private int savedPosition, startPage = 1;

    /**
     * Packs the story as a parcelable under the same key that onCreate reads back.
     */
    public static Bundle createArguments(Book story) {
        Bundle args = new Bundle();
        args.putParcelable("story", story);
        return args;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        database = StoryRepository.getInstance();
        story = getArguments().getParcelable("story");
        // Shared template list; findPage looks templates up in it by their index.
        pages = PageTemplates.templates;
        imageSaver = BitmapHelper.getInstance();
        // Created on the thread that runs onCreate; it carries the delayed save steps.
        handler = new Handler();
    }

    // Saves the pages one after another, giving the pager time to show each page first.
    private class SavePagesTask implements Runnable {
        /**
         * Index of the next page to save; a new task starts at 0, and the value survives a pause
         * because the same task object is reposted.
         */
        int position;

        @Override
        public void run() {
            // When detached, the step does nothing but the task stays set, so onResume can post it
            // again.
            if ( getActivity() == null ) return;
            if ( position < pageAdapter.getCount() ) {
                System.out.println( "pos: " + position );
                savePage( position );
                position++;
                // After the last page the chain ends; otherwise the pager moves to the next page
                // and the next step runs 200 ms later. For example, with 3 pages, pages 0, 1 and 2
                // are saved and two further steps are posted.
                if (position != pageAdapter.getCount() ) {
                    viewPager.setCurrentItem(position, false);
                    handler.postDelayed( saveTask, 200L );
                }
                else {
                    // Clearing the task stops onResume from reposting it and lets the next
                    // save-all start from page 0.
                    saveTask = null;
                    showMessage( R.string.storySaved );
                    updateArrows( pageAdapter.getCount() - 1 );
                }
            }
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Cleared again in onDestroyView, so fullscreen lasts only while this view exists.
        getActivity().getWindow().addFlags( WindowManager.LayoutParams.FLAG_FULLSCREEN);
        View root = inflater.inflate( R.layout.frag_edit, container, false );
        ButterKnife.bind( this, root );
        return root;
    }

    private ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageScrollStateChanged(int state) {
            // Arrows are hidden while the pager is dragged or settling, and recomputed for the
            // page it comes to rest on.
            if ( state == ViewPager.SCROLL_STATE_IDLE ) {
                int pos = viewPager.getCurrentItem();
                updateArrows(pos);
            }
            else {
                ivLeft.setVisibility(View.GONE);
                ivRight.setVisibility(View.GONE);
            }
        }

        @Override
        public void onPageSelected(int position) {

        }
    };

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Posting waits for layout so the panel height is known; shifting the panel down by its
        // own height hides it with no animation.
        ivAddPage.post( new Runnable() {
            @Override
            public void run() {
                pageCont.animate().setDuration( 0 )
                        .translationY( pageCont.getHeight() ).start();
            }
        });

        LinearLayoutManager layoutManager = new LinearLayoutManager( getActivity(),
                LinearLayoutManager.HORIZONTAL, false);
        rvFrames.setLayoutManager( layoutManager );

        // The adapters are kept in fields and built only on the first onViewCreated, so a
        // recreated view reuses the existing pages.
        if ( frameAdapter == null ) {
            // Each image and then each text of the picked template gets a new effect, with images
            // flagged true and texts false. This is the same order buildPages uses to read effects
            // back.
            frameAdapter = new LayoutDefAdapter(getActivity(), pages, new ResultCallback() {
                @Override
                public void onResult(Object data) {
                    final Page page = (Page)data;
                    List<Sticker> stickers;
                    List<TextBlock> texts;
                    List<Effect> effects = new ArrayList<>();

                    if ( page.images != null ) {
                        stickers = new ArrayList<>();
                        for (Sticker image:page.images) {
                            Effect eff = new Effect( null, true );
                            effects.add( eff );
                            stickers.add( new Sticker( image, eff ));
                        }
                    }
                    else {
                        stickers = null;
                    }

                    if ( page.texts != null ) {
                        texts = new ArrayList<>();
                        for (TextBlock tb:page.texts ) {
                            Effect eff = new Effect( null, false );
                            effects.add( eff );
                            texts.add(new TextBlock(tb, eff));
                        }
                    }
                    else {
                        texts = null;
                    }
                    // The layer count is read before the add, so for a story with 3 layers the
                    // third argument is 3.
                    final Layer layer = new Layer( new Page2(story.cover.storyId, page.index, story.layers.size()), effects);
                    story.layers.add( layer );

                    final List<Sticker> stickerList = stickers;
                    final List<TextBlock> textList = texts;
                    // The page joins the pager only after the insert reports back. The callback is
                    // moved to the UI thread and skipped once the fragment is detached; the pager
                    // then jumps to the new last page.
                    database.insertPageWithImages( layer, new ResultCallback() {
                        @Override
                        public void onResult(Object data) {
                            if ( getActivity() == null ) return;
                            getActivity().runOnUiThread( new Runnable() {
                                @Override
                                public void run() {
                                    pageAdapter.addPage(new Page( page, stickerList, textList ), layer.frame );
                                    viewPager.setCurrentItem( pageAdapter.getCount() - 1, true );
                                }
                            });
                        }
                    });
                }
            });
        }
        rvFrames.setAdapter( frameAdapter );
        OverScrollDecoratorHelper.setUpOverScroll( rvFrames, OverScrollDecoratorHelper.ORIENTATION_HORIZONTAL );
        OverScrollDecoratorHelper.setUpOverScroll( viewPager );
        OverScrollDecoratorHelper.setUpOverScroll( viewPagerFull );

        // Built once with an empty descriptor list, then filled from the stored layers.
        if ( pageAdapter == null ) {
            ArrayList<PageDescriptor> list = new ArrayList<>();
            pageAdapter = new StoryPagerAdapter( getChildFragmentManager(), list );
            buildPages();
        }
        viewPager.setAdapter( pageAdapter );
        viewPager.setPageMargin(10);
        viewPagerFull.setPageTransformer( true, new DepthPageTransformer() );

        viewPager.addOnPageChangeListener( pageChangeListener );
        updateArrows( 0 );
    }

    /**
     * Sorting by page position makes pager index, layer index and stored order agree before the
     * pages are added.
     */
    private void buildPages() {
        Collections.sort( story.layers, new Comparator<Layer>() {
            @Override
            public int compare(Layer a, Layer b) {
                if (a.frame.pagePosition > b.frame.pagePosition) {
                    return 1;
                } else if (a.frame.pagePosition < b.frame.pagePosition) {
                    return -1;
                }
                return 0;
            }
        });

        for ( int j = 0; j < story.layers.size(); j++ ) {
            Layer layer1 = story.layers.get(j);
            // Each layer's frame names its template by index; the template supplies the stickers
            // and texts, and the layer supplies their effects.
            Page page = findPage(layer1.frame.layoutId);
            List<Sticker> stickers = null;
            List<TextBlock> texts = null;

            // i is declared outside the image loop so that it ends at the image count and offsets
            // the text effects. For example, 2 images and 1 text use effects 0 and 1 for the
            // images and 2 for the text; with no images, i stays 0.
            int i = 0;
            if (page.images != null) {
                stickers = new ArrayList<>();
                for (i = 0; i < page.images.size(); i++) {
                    Sticker sticker = page.images.get(i);
                    Effect effect = layer1.effects.get(i);
                    stickers.add(new Sticker(sticker, effect));
                }
            }

            if (page.texts != null) {
                texts = new ArrayList<>();
                for (int k = 0; k < page.texts.size(); k++) {
                    TextBlock text = page.texts.get(k);
                    Effect effect = layer1.effects.get(i + k);
                    texts.add(new TextBlock(text, effect));
                }
            }
            pageAdapter.addPage(new Page(page, stickers, texts), layer1.frame);
        }
    }

    /**
     * An existing task is reused with its current position, otherwise a new one starts at 0. The
     * pager is reset to the first page and the first step waits 200 ms.
     */
    private void saveAllPages() {
        if ( pageAdapter.getCount() > 0 ) {
            showProgress( R.string.savingYourStory );
            if (saveTask == null) {
                saveTask = new SavePagesTask();
            }
            viewPager.setCurrentItem(0, false );
            handler.postDelayed( saveTask, 200L );
        }
    }

    /**
     * Moves the page in the adapter and the layer in the story list together, so index n still
     * means the same page in both.
     */
    private void swapPages( int position1, int position2 ) {
        pageAdapter.movePage(position1, position2);
        Collections.swap(story.layers, position1, position2);
        viewPager.setCurrentItem( position2 );
        List<Page2> changed = new ArrayList<>();
        // After the move, position1 holds the page that came from position2 and vice versa.
        // Swapping their stored numbers and writing both frames keeps buildPages' sort in step
        // with the new order.
        Page2 layer1 = ((Scene)pageAdapter.getPageDescriptor( position1 )).frame;
        Page2 layer2 = ((Scene)pageAdapter.getPageDescriptor( position2 )).frame;
        if ( layer1 != null && layer2 != null ) {

            int pos = layer1.pagePosition;
            layer1.pagePosition = layer2.pagePosition;
            layer2.pagePosition = pos;
            changed.add(layer1);
            changed.add(layer2);
            database.updatePages(changed, null);
        }
    }

    private void showSaveDialog( Context context ) {
        // Cancel saves only the current page, at once, while confirm saves every page through the
        // delayed task. Either way the host activity is then asked for an interstitial ad.
        new SweetAlertDialog( context, SweetAlertDialog.NORMAL_TYPE )
                .setTitleText( R.string.save )
                .setContentText( R.string.wouldYouLikeToSave )
                .setCancelText( R.string.page )
                .setConfirmText( R.string.story )
                .showCancelButton( true )
                .setCancelClickListener( new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick( SweetAlertDialog sweetAlertDialog) {
                        sweetAlertDialog.dismissWithAnimation();
                        int pos = viewPager.getCurrentItem();
                        // Guards against an empty pager, where the current item is 0 but there is
                        // no page to save.
                        if ( pos >= pageAdapter.getCount() ) return;
                        showProgress( R.string.savingPage );
                        savePage( pos );
                        showMessage( R.string.pageSaved );
                        ((HostActivity) getActivity()).showInterstitialAd();
                    }
                })
                .setConfirmClickListener( new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        sweetAlertDialog.dismissWithAnimation();
                        saveAllPages();
                        ((HostActivity)getActivity()).showInterstitialAd();
                    }
                })
                .show();
    }

    private void showDeleteDialog(Context context ) {
        new SweetAlertDialog( context, SweetAlertDialog.WARNING_TYPE )
                .setTitleText( R.string.delete )
                .setContentText( R.string.areYouSureYouWantToDeletePage )
                .setCancelText( R.string.cancel )
                .setConfirmText( R.string.delete )
                .showCancelButton( true )
                .setCancelClickListener( null )
                .setConfirmClickListener( new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        // The store, the layer list and the adapter all drop the same index, which
                        // keeps the three aligned.
                        int pos = viewPager.getCurrentItem();
                        database.deletePage( story.layers.get( pos ).frame, null );
                        story.layers.remove( pos );
                        pageAdapter.removePage( pos );
                        // The pager has already moved to a remaining page, so the arrows follow
                        // its new current item.
                        updateArrows( viewPager.getCurrentItem() );
                        sweetAlertDialog.dismissWithAnimation();
                    }
                })
                .show();
    }

    /**
     * Left shows unless on the first page, and right unless on the last; with one page or none,
     * both stay hidden. For example, with 3 pages, position 1 shows both.
     */
    private void updateArrows( int pos ) {
        if ( pageAdapter.getCount() <= 1 ) {
            ivLeft.setVisibility( View.GONE );
            ivRight.setVisibility( View.GONE );
        }
        else {
            ivLeft.setVisibility( View.GONE );
            ivRight.setVisibility( View.GONE );
            if ( pos == 0 ) {
                ivRight.setVisibility( View.VISIBLE );
            }
            else if ( pos == pageAdapter.getCount() - 1 ) {
                ivLeft.setVisibility( View.VISIBLE );
            }
            else {
                ivLeft.setVisibility( View.VISIBLE );
                ivRight.setVisibility( View.VISIBLE );
            }
        }
    }

    @OnClick
    void onClick( View v ) {
        int id = v.getId();
        int pos;
        switch ( id ) {
            case R.id.ivSlideShow:
                if ( pageAdapter.getCount() > 0 ) {
                    // The main pager lets go of the adapter before the full-screen pager takes it,
                    // so only one pager uses it at a time.
                    busy = true;
                    savedPosition = viewPager.getCurrentItem();
                    viewPager.setAdapter( null );
                    viewPagerFull.setVisibility(View.VISIBLE);
                    viewPagerFull.setAdapter( pageAdapter );
                }
                break;

            case R.id.ivAddPage:
                if (pageOpen == false) {
                    pageOpen = true;
                    // Opening slides the panel up into view and rotates the add button by 45
                    // degrees, halves its size and moves it toward the panel's top. Closing
                    // reverses both.
                    pageCont.animate().setDuration(300L).translationY(0f).start();
                    ivAddPage.animate().setDuration( 300L ).rotation( 45f ).translationX(pageCont.getWidth()/3)
                            .translationY(-pageCont.getHeight() + ivAddPage.getHeight() / 2).scaleX(0.5f).scaleY(0.5f).start();
                } else {
                    pageOpen = false;
                    pageCont.animate().setDuration(300L).translationY( pageCont.getHeight() ).start();
                    ivAddPage.animate().setDuration( 300L ).rotation( 0f ).translationX(0).translationY(0).scaleX(1).scaleY(1).start();
                }
                break;

            case R.id.ivRemovePage:
                pos = viewPager.getCurrentItem();
                if ( pos >= 0 && pageAdapter.getCount() > pos ) {
                    showDeleteDialog(getActivity());
                }
                break;

            case R.id.ivSave:
                showSaveDialog( getActivity() );
                break;

            case R.id.ivBack:
                handleBack();
                break;

            // Left falls through to the right case, and id then picks the direction.
            case R.id.ivLeft:

            case R.id.ivRight:
                // swap the current page with its neighbour
                int pos1, pos2;
                pos1 = viewPager.getCurrentItem();
                if ( id == R.id.ivLeft ) {
                    pos2 = pos1 - 1;
                }
                else {
                    pos2 = pos1 + 1;
                }
                // A swap past either end is ignored; for example, left on page 0 gives -1 and
                // nothing happens.
                if ( pos2 < 0 || pos2 >= pageAdapter.getCount() ) break;

                swapPages(pos1, pos2);
                break;

        }
    }

    /**
     * The timestamp only has seconds, so the suffix keeps files from the same second apart;
     * save-all and the single-page save both pass the page position.
     */
    public File createImageFile( Context context, String append ) {
        File storageDir = new File( ImageLoader.getInstance().getImageDir( context ));

        // Create an image file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.ENGLISH ).format(new Date());
        return new File(storageDir.getPath() + File.separator + "IMG_" + timeStamp + append + ".jpg");
    }

    /**
     * Finds the page's child fragment through the adapter's tag, which is why save-all moves the
     * pager and waits before each step. Placeholders are updated before capture and again after
     * it. The bitmap is written, recycled, and added to the gallery only if saving returned a
     * path.
     */
    private void savePage( int position ) {
        if (position >= 0) {
            busy = true;
            String tag = pageAdapter.getPageDescriptor( position ).getFragmentTag();
            final StoryPageFrag page = ((StoryPageFrag) getChildFragmentManager().findFragmentByTag(tag));
            System.out.println( "tag: " + tag );
            page.updateImagePlaceholders();
            Bitmap bitmap = page.captureBitmap();
            String path = createImageFile(getActivity(), String.valueOf(position)).getPath();

            String path2 = imageSaver.saveBitmap( bitmap, path );
            bitmap.recycle();
            if ( path2 != null ) {
                imageSaver.addToGallery(getActivity(), path2);
                System.out.println("path: " + path2);
            }

            busy = false;
            page.updateImagePlaceholders();
        }
    }

    /**
     * Back closes the slideshow first, handing the adapter back to the main pager at the
     * remembered page. Otherwise it closes an open template panel by replaying the add-button
     * click, and failing both it pops this fragment.
     */
    public void handleBack() {
        if ( viewPagerFull.isShown()) {
            busy = false;
            viewPagerFull.setAdapter( null );
            viewPagerFull.setVisibility(View.GONE);
            viewPager.setAdapter( pageAdapter );
            viewPager.setCurrentItem( savedPosition, false );

        }
        else {
            if (pageOpen) {
                onClick(ivAddPage);
            }
            else {
                getFragmentManager().popBackStack();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // A save-all run stopped by onPause carries on from the page it had reached.
        if ( saveTask != null ) {
            handler.postDelayed( saveTask, 200L );
        }
    }

    @Override
    public void onPause() {
        if ( saveTask != null ) {
            handler.removeCallbacks( saveTask );
        }
        super.onPause();
    }

    /**
     * Forwards text to the fragment of the page being shown, if that fragment exists.
     */
    public void applyText(String text) {
        StoryPageFrag page = currentPage();
        if ( page != null ) {
            page.applyText( text );
        }
    }

    // Puts the picked or photographed image in the slot of the current page that asked for it.
    public void replaceStickerImage(String key) {
        StoryPageFrag page = currentPage();
        if ( page != null ) {
            page.replaceStickerImage( key );
        }
    }

    /**
     * Maps the pager's current item to its child fragment through the descriptor's tag;
     * findFragmentByTag gives null when no fragment has that tag.
     */
    private StoryPageFrag currentPage() {
        return (StoryPageFrag) getChildFragmentManager().findFragmentByTag( pageAdapter.getPageDescriptor( viewPager.getCurrentItem() ).getFragmentTag() );
    }

    /**
     * Each call makes a new dialog that cannot be dismissed. showMessage later turns this same
     * dialog into a dismissible success message, so showProgress must run first.
     */
    private void showProgress( int messageStringId ) {
        progressDialog = new SweetAlertDialog( getActivity(), SweetAlertDialog.PROGRESS_TYPE )
                .setTitleText( messageStringId );
        progressDialog.getProgressHelper().setBarColor( getResources().getColor( R.color.colorAccent ));
        progressDialog.show();
        progressDialog.setCancelable( false );
    }

    private void showMessage( int messageStringId ) {
        progressDialog
                .setTitleText( messageStringId )
                .setConfirmText( R.string.ok )
                .changeAlertType( SweetAlertDialog.SUCCESS_TYPE );
        progressDialog.setCancelable( true );
    }

    /**
     * Linear search of the templates by index; returns null when none match.
     */
    private Page findPage( int id ) {
        for (int i = 0; i < pages.size(); i++ ) {
            if (pages.get(i).index == id ) {
                return pages.get(i);
            }
        }
        return null;
    }

    @Override
    public void onDestroyView() {
        // Undoes the fullscreen flag set in onCreateView before the view goes away.
        getActivity().getWindow().clearFlags( WindowManager.LayoutParams.FLAG_FULLSCREEN );
        super.onDestroyView();
    }
}
