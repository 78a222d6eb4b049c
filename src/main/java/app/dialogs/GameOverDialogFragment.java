/*
 * A game-over dialog for a finished level: it inflates its layout, checks the required views,
 * wires the next and main-menu buttons, and shows level progress from a GameOverViewModel. The
 * level goes into the argument bundle, so a dialog the system recreates through the no-argument
 * constructor reads it back in onAttach. If no callback was passed in, onAttach also builds a
 * fallback callback that answers the host GamePlayActivity. The view model is built lazily from
 * four small suppliers that share one owner Lazy, and nothing is created until onViewCreated first
 * reads it. onResume sizes the window to 90% of the display width before the dialog shows.
 */
package app.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Point;
import android.os.Bundle;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StyleRes;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.lifecycle.ViewModelLazy;

import app.gameplay.GameResponseHandler;

import checks.Checks;

import co.africanwolf.hiddenwords.R;
import co.africanwolf.hiddenwords.gameover.GameOverViewModel;
import co.africanwolf.hiddenwords.gameplay.GamePlayActivity;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.google.android.material.button.MaterialButton;

import databinding.ViewGameEndDialogBinding;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Reflection;

import listeners.DialogButtonListener;

import observers.ResultObserver;

import support.Utils;

import text.StringBuilders;

import viewmodels.FragmentViewModels;

public final class GameOverDialogFragment extends BaseDialogFragment{

    /**
     * Log tag used when the host activity does not implement Listener.
     */
    public static final String TAG = GameOverDialogFragment.class.getSimpleName();
    /**
     * Bundle key for the level; the argument bundle survives recreation, while the level field
     * does not.
     */
    private static final String ARG_LEVEL = "level";
    /**
     * Receives "next_game" from ClickHandler; null after recreation until onAttach installs the
     * fallback.
     */
    public Function1<String, Unit> callback;
    /**
     * The host activity when it implements Listener, otherwise left null after logging the cast
     * failure.
     */
    public Listener listener;
    public ViewGameEndDialogBinding binding;
    /**
     * Lazy GameOverViewModel handle; the first getValue creates or fetches the instance from this
     * fragment's store.
     */
    public final ViewModelLazy viewModel;
    public int level;

    public interface Listener {
    }

    /**
     * The system recreates the dialog through this constructor. onAttach then reads the level back
     * from the arguments and answers the host activity.
     */
    public GameOverDialogFragment(){
        this(0, null);
    }

    public GameOverDialogFragment(int level, Function1<? super String, Unit> callback){
        this.level = level;
        this.callback = (Function1<String, Unit>) callback;
        // Every constructor path writes the arguments, so getArguments in onAttach is never null
        // for this class.
        Bundle arguments = new Bundle();
        arguments.putInt(ARG_LEVEL, level);
        setArguments(arguments);

        final FragmentOwnerSupplier ownerSupplier = new FragmentOwnerSupplier(this);
        // One owner Lazy is shared by the store, extras and factory suppliers, so all three see
        // the same owner, which is this fragment.
        final Lazy owner = Utils.lazy(3, new ViewModelOwnerSupplier(ownerSupplier));

        // Only registers the producers; the view model is not built until viewModel.getValue is
        // called in onViewCreated.
        this.viewModel = (ViewModelLazy) FragmentViewModels.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(GameOverViewModel.class),
                new ViewModelStoreSupplier(owner), new CreationExtrasSupplier(owner), new DefaultFactorySupplier(this, owner));
    }

    @Override
    public final void onAttach(Context context) {
        Checks.checkNotNullParameter(context, "context");
        super.onAttach(context);
        // Reads the level from the arguments, so a recreated dialog shows the level it was first
        // created with, not the constructor's 0.
        level = getArguments().getInt(ARG_LEVEL);
        if (callback == null) {
            // The fallback casts the host to GamePlayActivity, which throws ClassCastException if
            // any other activity hosts the dialog.
            callback = new GameResponseHandler((GamePlayActivity) getActivity());
        }
        try {
            // A host that does not implement Listener is logged and tolerated; listener then stays
            // null.
            this.listener = (GameOverDialogFragment.Listener) getActivity();
        } catch (ClassCastException ex){
            Log.e(TAG, StringBuilders.startWith("onAttach: ").append(ex.getMessage()).toString());
        }
    }

    @Nullable
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup group, @Nullable Bundle bundle){
        Checks.checkNotNullParameter(inflater, "inflater");
        // attachToRoot is false because the dialog, not this call, attaches the returned view.
        View view = inflater.inflate(R.layout.view_game_end_dialog, group, false);
        // id always holds the last view looked up, so when a nested check fails it names that
        // view. For example, if message is absent, id is R.id.message when the chain breaks.
        int id = R.id.bottom_guideline;
        Guideline bottomGuideline = (Guideline) Checks.findChildViewById(view, id);
        if (bottomGuideline != null) {
            id = R.id.center_container;
            ConstraintLayout centerContainer = (ConstraintLayout) Checks.findChildViewById(view, id);
            if (centerContainer != null) {
                id = R.id.guideline;
                Guideline guideline3 = (Guideline) Checks.findChildViewById(view, id);
                if (guideline3 != null) {
                    id = R.id.imageView;
                    ImageView imageView = (ImageView) Checks.findChildViewById(view, id);
                    if (imageView != null) {
                        id = R.id.inner_container;
                        LinearLayout innerContainer = (LinearLayout) Checks.findChildViewById(view, id);
                        if (innerContainer != null) {
                            id = R.id.level;
                            TextView level = (TextView) Checks.findChildViewById(view, id);
                            if (level != null) {
                                id = R.id.level_progress_text;
                                TextView levelProgressText = (TextView) Checks.findChildViewById(view, id);
                                if (levelProgressText != null) {
                                    id = R.id.main_menu;
                                    MaterialButton mainMenu = (MaterialButton) Checks.findChildViewById(view, id);
                                    if (mainMenu != null) {
                                        id = R.id.message;
                                        TextView message = (TextView) Checks.findChildViewById(view, id);
                                        if (message != null) {
                                            id = R.id.next;
                                            MaterialButton next = (MaterialButton) Checks.findChildViewById(view, id);
                                            if (next != null) {
                                                id = R.id.progress_bar;
                                                RoundCornerProgressBar progressBar = (RoundCornerProgressBar) Checks.findChildViewById(view, id);
                                                if (progressBar != null) {
                                                    id = R.id.title;
                                                    TextView title = (TextView) Checks.findChildViewById(view, id);
                                                    if (title != null) {
                                                        id = R.id.top_guideline;
                                                        Guideline topGuideline = (Guideline) Checks.findChildViewById(view, id);
                                                        if (topGuideline != null) {

                                                            // Only the root, mainMenu, message and next go into
                                                            // the binding; the other views are looked up just to
                                                            // prove they exist.
                                                            binding = new ViewGameEndDialogBinding((ConstraintLayout) view, mainMenu, message, next);

                                                            // The next button sends "next_game" through the
                                                            // callback and then dismisses the dialog.
                                                            next.setOnClickListener(new ClickHandler(this, ClickHandler.NEXT_GAME));

                                                            View back = binding.mainMenu;
                                                            if(back != null){
                                                                back.setOnClickListener(new DialogButtonListener(this, 1));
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
                        }
                    }
                }
            }
        }
        // Turns the failing id into its resource name for the exception message, such as "Missing
        // required view with ID: " followed by that name.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public final void onResume(){
        // The dialog must already exist when onResume runs; its window is resized before the
        // dialog resumes.
        Dialog dialog = this.mDialog;
        Checks.checkNotNull(dialog);
        Window window = dialog.getWindow();

        Point size = new Point();

        Display display = null;
        Checks.checkNotNull(window);

        display = window.getWindowManager().getDefaultDisplay();
        display.getSize(size);

        // The width is 90% of the display width, truncated; for example, 1080 px gives 972. The
        // height -2 is WRAP_CONTENT.
        int width = (int)((double)size.x * 0.90d);
        int height = -2;

        window.setLayout(width,height);
        int gravity = Gravity.CENTER;
        window.setGravity(gravity);
        // The layout and gravity are applied first so the resumed dialog shows at the new size,
        // centered.
        super.onResume();
    }

    @Override
    public final void onViewCreated(@NonNull View view){
        // Loads the stored level before observing levelProgress, so the observer, which is bound
        // to this fragment's lifecycle, sees progress for that level.
        Checks.checkNotNullParameter(view, "view");
        ((GameOverViewModel) viewModel.getValue()).loadLevel(level);
        ((GameOverViewModel) viewModel.getValue()).levelProgress.observe(this, new ResultObserver(this, 2));
    }

    @StyleRes
    @Override
    public final int getTheme(){
        // Every dialog built by this fragment uses the RoundedCornersDialog style.
        return R.style.RoundedCornersDialog;
    }
}
