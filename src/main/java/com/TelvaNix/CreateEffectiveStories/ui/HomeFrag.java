/*
 * Shows the user's stories in a two-column grid, lets the user create, rename and delete them, and
 * opens the editor for a chosen story. StoryRepository returns results through callbacks, and each
 * callback moves to the UI thread with getActivity().runOnUiThread before it touches the adapter
 * or opens a fragment. One name dialog is built on first use and reused for both a new story and a
 * rename; the field story decides which path the Done button takes. The select icon toggles the
 * adapter's editMode, and handleBackPressed leaves edit mode before it ever finishes the activity.
 */
package com.TelvaNix.CreateEffectiveStories.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.TelvaNix.CreateEffectiveStories.R;
import com.TelvaNix.CreateEffectiveStories.activity.HostActivity;
import com.TelvaNix.CreateEffectiveStories.adapter.StoryAdapter;
import com.TelvaNix.CreateEffectiveStories.database.StoryRepository;
import com.TelvaNix.CreateEffectiveStories.model.Book;
import com.TelvaNix.CreateEffectiveStories.model.Story;
import com.TelvaNix.CreateEffectiveStories.util.AppHelper;
import com.TelvaNix.CreateEffectiveStories.util.ResultCallback;
import com.facebook.ads.AdSize;

import me.everything.android.ui.overscroll.OverScrollDecoratorHelper;

import java.util.ArrayList;
import java.util.List;

public class HomeFrag extends Fragment {
    private StoryRepository storyDatabase;
    /**
     * Null until the first getAllStories callback arrives; the same list is handed to the adapter,
     * so removing a book here is what the grid shows after notifyDataSetChanged.
     */
    private List<Book> stories;
    private StoryAdapter storyAdapter;
    /**
     * Built on the first showStoryDialog call, kept for every later call and dismissed in
     * onDestroy.
     */
    private android.support.v7.app.AlertDialog dialog;
    // The story the name dialog is showing: null for a new story.
    private Story story;
    @BindView(R.id.rvStory)
    RecyclerView rvStory;
    /**
     * Created together with dialog, so it is null until the dialog is first shown;
     * showKeyboardTask reads it.
     */
    private EditText nameInput;

    @BindView(R.id.banner_container)
    LinearLayout adContainer;
    private com.facebook.ads.AdView adView;

    private AppHelper uiHelper;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ((MainActivity) getActivity()).setAdVisible(false);
        View view = inflater.inflate(R.layout.frag_home, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The ad is created and loaded in every case; shouldShowAds only decides whether its
        // container is visible.
        adView = new com.facebook.ads.AdView(getActivity(), getString(R.string.adUnitId), AdSize.BANNER_HEIGHT_50);
        adContainer.addView(adView);
        adView.loadAd();
        if (!AppHelper.getInstance().shouldShowAds(getActivity())) {
            adContainer.setVisibility(View.GONE);
        } else {
            adContainer.setVisibility(View.VISIBLE);
        }

        rvStory.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        // Loads in the background, so the adapter is attached later, on the UI thread, by
        // refreshAdapter.
        loadStories();
        OverScrollDecoratorHelper.setUpOverScroll(rvStory, OverScrollDecoratorHelper.ORIENTATION_VERTICAL);
    }

    public void handleBackPressed() {
        // In edit mode, back behaves like a tap on the select icon, which switches edit mode off
        // instead of closing the activity.
        if (storyAdapter != null && storyAdapter.editMode) {
            onClick(ivSelect);
        } else {
            getActivity().finish();
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        storyDatabase = StoryRepository.getInstance();
        uiHelper = AppHelper.getInstance();
        // Created on the main thread during onCreate, so tasks posted through it, such as
        // showKeyboardTask, run on that thread.
        handler = new Handler();
    }

    @BindView(R.id.ivSelect)
    ImageView ivSelect;

    /**
     * Has no ids of its own; HomeFrag_ViewBinding routes taps on ivSelect, ivAddStory and
     * ivPrivacyPolicy here.
     */
    @OnClick
    void onClick(View view) {
        int id = view.getId();
        if (id == R.id.ivAddStory) {
            showStoryDialog(null);
        } else if (id == R.id.ivPrivacyPolicy) {
            ((HostActivity) getActivity()).showFragment(WebviewFrag.class.getName(), WebviewFrag.createArguments(getString(R.string.privacyPolicyUrl)));
        } else if (id == R.id.ivSelect) {
            // Before the stories have loaded there is no adapter, so a tap on select does nothing.
            if (storyAdapter == null) {
                return;
            }
            storyAdapter.editMode = !storyAdapter.editMode;
            // Redraws every item so each one picks up the new mode, then the icon is swapped to
            // match.
            storyAdapter.notifyDataSetChanged();
            updateSelectIcon();
        }
    }

    private void confirmDelete(Context context, final Book book) {
        new SweetAlertDialog(context, SweetAlertDialog.WARNING_TYPE)
                .setTitleText(R.string.delete)
                .setTitleText(String.format(getString(R.string.areYouSureYouWantToDeleteStory), book.cover.storyName))
                .setCancelText(R.string.cancel)
                .setConfirmText(R.string.delete)
                .showCancelButton(true)
                .setCancelClickListener(null)
                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        // Passes no callback, so nothing waits on the repository; the list and
                        // grid change right away.
                        storyDatabase.deleteStory(book.cover, null);
                        stories.remove(book);
                        storyAdapter.notifyDataSetChanged();
                        sweetAlertDialog.dismissWithAnimation();
                    }
                })
                .show();
    }

    private Handler handler;

    private void showStoryDialog(Story selected) {
        // Kept in a field because the Done listener is built only once; it reads story when
        // tapped, not the value at build time.
        story = selected;
        if (dialog == null) {
            android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(getActivity());

            builder.setTitle(R.string.newStory);

            nameInput = new EditText(getActivity());
            int padding = uiHelper.dpToPx(getActivity(), 10f);
            nameInput.setPadding(padding, padding, padding, padding);
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            nameInput.setLayoutParams(params);
            nameInput.setSingleLine(true);
            nameInput.setImeOptions(EditorInfo.IME_ACTION_DONE);
            // Caps names at 30 characters.
            nameInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(30)});
            builder.setView(nameInput);

            builder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    uiHelper.hideKeyboard(getActivity(), nameInput);
                }
            });

            builder.setPositiveButton(R.string.done, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    uiHelper.hideKeyboard(getActivity(), nameInput);
                    // Trimmed first, so a name of only spaces counts as blank: "  " becomes "" and
                    // only the toast appears, while the dialog still closes as AlertDialog buttons
                    // do.
                    String name = nameInput.getText().toString().trim();
                    if (TextUtils.isEmpty(name)) {
                        Toast.makeText(getActivity(), R.string.storynameCanNotBeBlank, Toast.LENGTH_SHORT).show();
                        return;
                    }

                    // A null story means the dialog was opened for a new story; otherwise the
                    // existing story is renamed in place.
                    if (story == null) {
                        final Story newStory = new Story(name);
                        storyDatabase.insertStory(newStory, new ResultCallback() {
                            @Override
                            public void onResult(Object o) {
                                // The fragment may have been detached by the time the insert
                                // finishes, and then nothing is opened.
                                if (getActivity() == null) return;
                                getActivity().runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // Wraps the new story in a Book with an empty layer list
                                        // so the editor starts from a blank story.
                                        Book book = new Book();
                                        book.cover = newStory;
                                        book.layers = new ArrayList<>();
                                        ((HostActivity) getActivity()).showFragment(EditFrag.class.getName(), getTag(), EditFrag.createArguments(book));

                                    }
                                });
                            }
                        });
                    } else {
                        // Renames the same Story object the adapter's Book holds, so the grid
                        // shows the new name before the repository update runs.
                        story.storyName = name;
                        storyAdapter.notifyDataSetChanged();
                        storyDatabase.updateStory(story, null);
                    }
                }
            });

            dialog = builder.create();

            // Asks for the keyboard 300 ms later, once the dialog window can take focus.
            handler.postDelayed(showKeyboardTask, 300);
        }

        String name;
        // Title and starting text follow the mode: empty for a new story, the current name for a
        // rename.
        if (story == null) {
            dialog.setTitle(R.string.newStory);
            name = "";
        } else {
            dialog.setTitle(R.string.rename);
            name = story.storyName;
        }

        nameInput.setText(name);
        // Selects the whole name so typing replaces it, e.g. "Trip" selects 0 to 4; an empty name
        // has nothing to select.
        if (name.length() > 0) {
            nameInput.setSelection(0, name.length());
        }
        // Guards against showing a dialog that is already on screen; each new opening schedules
        // the keyboard again.
        if (!dialog.isShowing()) {
            dialog.show();
            handler.postDelayed(showKeyboardTask, 300);
        }
    }

    private void updateSelectIcon() {
        if (storyAdapter != null) {
            // Shows the done icon while in edit mode and the select icon otherwise.
            ivSelect.setImageResource(storyAdapter.editMode ? R.mipmap.done : R.mipmap.select);
        }
    }

    private void loadStories() {
        storyDatabase.getAllStories(new ResultCallback() {
            @Override
            public void onResult(Object o) {
                // Assigned on the callback's thread before the attachment check; pushing it into
                // the adapter waits for the UI thread.
                stories = (List<Book>) o;
                if (getActivity() == null) return;
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        refreshAdapter();
                        updateSelectIcon();
                    }
                });
            }
        });
    }

    /**
     * The first load creates the adapter with its item click handler; later loads only swap its
     * items. setAdapter then makes the RecyclerView rebind all rows.
     */
    private void refreshAdapter() {
        if (storyAdapter == null) {
            storyAdapter = new StoryAdapter(getActivity(), stories, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Each clickable item view carries its Book as its tag.
                    Book book = (Book) view.getTag();
                    int id = view.getId();
                    if (id == R.id.ivEdit) {
                        showStoryDialog(book.cover);
                    } else if (id == R.id.ivDelete) {
                        confirmDelete(getActivity(), book);
                    } else if (id == R.id.cont) {
                        ((HostActivity) getActivity()).showFragment(EditFrag.class.getName(), getTag(), EditFrag.createArguments(book));
                    }
                }
            });
        } else {
            storyAdapter.items = stories;
        }

        rvStory.setAdapter(storyAdapter);
    }

    /**
     * Skips the keyboard if the fragment has lost its activity during the delay.
     */
    private Runnable showKeyboardTask = new Runnable() {
        @Override
        public void run() {
            if (getActivity() != null) {
                uiHelper.showKeyboard(getActivity(), nameInput);
            }
        }
    };


    @Override
    public void onDestroyView() {
        ((MainActivity) getActivity()).setAdVisible(true);
        super.onDestroyView();

    }
    @Override
    public void onDestroy() {
        if (adView != null) {
            adView.destroy();
        }
        // Closes the name dialog so it does not outlive the fragment's window.
        if (dialog != null) dialog.dismiss();
        super.onDestroy();
    }

}
