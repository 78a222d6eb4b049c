/*
 * A timeout dialog with the same lifecycle as the game-over dialog, but with a smaller layout: it
 * checks the required views, wires two buttons and shows progress from a GameOverViewModel scoped
 * to this fragment. The level is kept in the argument bundle and restored in onAttach, where a
 * GameResponseSink wrapping the host GamePlayActivity becomes the callback if none was passed. The
 * main-menu button reports "main_menu" through ClickHandler and dismisses. The view model comes
 * from the Timeout* suppliers sharing one owner Lazy, and onResume sizes the window to 90% of the
 * display width.
 */
package app.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Point;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StyleRes;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.lifecycle.ViewModelLazy;

import app.gameplay.GameResponseSink;

import checks.Checks;

import co.africanwolf.hiddenwords.R;
import co.africanwolf.hiddenwords.gameover.GameOverViewModel;
import co.africanwolf.hiddenwords.gameplay.GamePlayActivity;

import com.google.android.material.button.MaterialButton;

import databinding.ViewGameTimeoutDialogBinding;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Reflection;

import listeners.DialogButtonListener;

import observers.ResultObserver;

import support.Utils;

import viewmodels.FragmentViewModels;

public final class GameTimeoutDialogFragment extends BaseTimeoutDialogFragment{

    /**
     * Bundle key for the level, read back in onAttach after recreation.
     */
    private static final String ARG_LEVEL = "level";
    public int level;
    public ViewGameTimeoutDialogBinding binding;
    public final ViewModelLazy viewModel;
    /**
     * Receives "main_menu" from ClickHandler; null after recreation until onAttach sets the
     * fallback.
     */
    public Function1<String, Unit> callback;
    public static final int DEFAULT_VALUE = 0;

    /**
     * The system recreates the dialog through this constructor. onAttach then reads the level back
     * from the arguments and answers the host activity.
     */
    public GameTimeoutDialogFragment(){
        this(0, null);
    }

    public GameTimeoutDialogFragment(int level, Function1<? super String, Unit> callback){
        this.level = level;
        this.callback = (Function1<String, Unit>) callback;
        Bundle arguments = new Bundle();
        arguments.putInt(ARG_LEVEL, level);
        // Writing the arguments in every constructor path keeps getArguments non-null in onAttach.
        setArguments(arguments);

        final TimeoutFragmentOwnerSupplier ownerSupplier = new TimeoutFragmentOwnerSupplier(this);
        // The store, extras and factory suppliers share this one owner Lazy, so all three resolve
        // to this same fragment.
        final Lazy owner = Utils.lazy(3, new TimeoutViewModelOwnerSupplier(ownerSupplier));

        // Uses the GameOverViewModel class, but the Timeout suppliers scope the instance to this
        // fragment's own store.
        this.viewModel = (ViewModelLazy) FragmentViewModels.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(GameOverViewModel.class),
                new TimeoutViewModelStoreSupplier(owner), new TimeoutCreationExtrasSupplier(owner), new TimeoutDefaultFactorySupplier(this, owner));
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // Overwrites the constructor's level with the saved argument, so a recreated dialog keeps
        // its level.
        level = getArguments().getInt(ARG_LEVEL);
        if (callback == null) {
            // Casts the host to GamePlayActivity, so hosting this dialog in another activity
            // throws ClassCastException here.
            callback = new GameResponseSink((GamePlayActivity) getActivity());
        }
    }

    @Override
    @Nullable
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup group, @Nullable Bundle bundle){
        Checks.checkNotNullParameter(inflater, "inflater");
        View view = inflater.inflate(R.layout.view_game_timeout_dialog, group, false);
        // id tracks the view being checked; if title is missing, for example, the exception names
        // R.id.title.
        int id = R.id.bottom_guideline;
        Guideline bottomGuideline = (Guideline) Checks.findChildViewById(view, id);
        if (bottomGuideline != null) {
            id = R.id.center_container;
            ConstraintLayout centerContainer = (ConstraintLayout) Checks.findChildViewById(view, id);
            if (centerContainer != null) {
                id = R.id.imageView;
                ImageView imageView = (ImageView) Checks.findChildViewById(view, id);
                if (imageView != null) {
                    id = R.id.main_menu;
                    MaterialButton mainMenu = (MaterialButton) Checks.findChildViewById(view, id);
                    if (mainMenu != null) {
                        id = R.id.message;
                        TextView message = (TextView) Checks.findChildViewById(view, id);
                        if (message != null) {
                            id = R.id.next;
                            MaterialButton next = (MaterialButton) Checks.findChildViewById(view, id);
                            if (next != null) {
                                id = R.id.title;
                                TextView title = (TextView) Checks.findChildViewById(view, id);
                                if (title != null) {
                                    id = R.id.top_guideline;
                                    Guideline topGuideline = (Guideline) Checks.findChildViewById(view, id);
                                    if (topGuideline != null) {

                                        // The binding keeps only the root, mainMenu and next; the
                                        // rest are presence checks.
                                        binding = new ViewGameTimeoutDialogBinding((ConstraintLayout) view, mainMenu, next);
                                        next.setOnClickListener(new DialogButtonListener(this, 2));

                                        View back = binding.mainMenu;
                                        if(back != null){
                                            // The main menu sends "main_menu" through the callback
                                            // before dismissing.
                                            back.setOnClickListener(new ClickHandler(this, ClickHandler.TIMEOUT_MAIN_MENU));
                                        }

                                        Checks.checkNotNull(binding);
                                        ConstraintLayout root = binding.root;
                                        Checks.checkNotNullExpressionValue(root, "binding!!.root");

                                        return root;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Names the missing view in the exception so a layout mismatch fails at inflation rather
        // than later.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public final void onResume(){
        Dialog dialog = this.mDialog;
        Checks.checkNotNull(dialog);
        Window window = dialog.getWindow();

        Point size = new Point();

        Display display = null;
        Checks.checkNotNull(window);

        display = window.getWindowManager().getDefaultDisplay();
        display.getSize(size);

        // The window width is 90% of the display width; a 720 px display gives 648. The height -2
        // means WRAP_CONTENT.
        int width = (int)((double)size.x * 0.90d);
        int height = -2;

        window.setLayout(width,height);
        int gravity = Gravity.CENTER;

        // Applied before super.onResume so the dialog resumes centered at its final size.
        window.setGravity(gravity);
        super.onResume();
    }

    @Override
    public final void onViewCreated(@NonNull View view){
        // Loads the level first, then observes levelProgress for as long as this fragment's
        // lifecycle allows.
        Checks.checkNotNullParameter(view, "view");
        ((GameOverViewModel) viewModel.getValue()).loadLevel(level);
        ((GameOverViewModel) viewModel.getValue()).levelProgress.observe(this, new ResultObserver(this, 3));
    }

    @StyleRes
    @Override
    public final int getTheme() {
        // Shares the RoundedCornersDialog style with the game-over dialog.
        return R.style.RoundedCornersDialog;
    }
}
