/*
 * Routes callbacks from LiveData observers, the transport runtime's synchronization guard and
 * event store, Firebase's deferred component handler and Tasks continuations and listeners through
 * one class. Each instance holds an immutable target and a kind number, and every interface method
 * casts target to the type that kind implies, then runs the matching branch. An instance therefore
 * only works with the interface whose branch its kind selects. The game-play branch renders
 * GameState values into GamePlayActivity views, the history branch diff-updates the history
 * adapter, and the other branches act on transport, Crashlytics and Remote Config objects, with
 * checked exceptions from the HTTP branch escaping through sneakyThrow.
 */
package callbacks;

import adapters.GameHistoryAdapter;

import android.database.Cursor;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.AdapterListUpdateCallback;
import androidx.recyclerview.widget.DiffUtil;

import co.africanwolf.hiddenwords.R;
import co.africanwolf.hiddenwords.custom.LetterBoard;
import co.africanwolf.hiddenwords.custom.WordGridView;
import co.africanwolf.hiddenwords.gamehistory.GameHistoryActivity;
import co.africanwolf.hiddenwords.gameplay.GamePlayActivity;
import co.africanwolf.hiddenwords.gameplay.GamePlayViewModel;

import com.google.android.datatransport.cct.CctTransportBackend;
import com.google.android.datatransport.cct.internal.LogResponse;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped;
import com.google.android.datatransport.runtime.logging.Logging;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer;
import com.google.android.datatransport.runtime.scheduling.persistence.ClientHealthMetricsStore;
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.abt.AbtException;
import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponent;
import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponentDeferredProxy;
import com.google.firebase.encoders.EncodingException;
import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;
import com.google.firebase.perf.config.RemoteConfigManager;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.internal.ConfigCacheClient;
import com.google.firebase.remoteconfig.internal.ConfigContainer;
import com.google.firebase.remoteconfig.internal.ConfigStorageClient;

import app.dialogs.GameOverDialogFragment;
import app.dialogs.GameTimeoutDialogFragment;

import geometry.GridPoint;

import metrics.GridMetrics;

import model.GameData;
import model.UsedWord;

import app.gameplay.CharGrid;
import app.gameplay.GameResponseHandler;
import app.gameplay.GameResponseSink;
import app.gameplay.SelectionPointsUpdater;

import text.StringBuilders;

import util.TimeFormatter;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Implements several callback interfaces at once; {@code kind} selects which behaviour runs
 * and {@code target} is the object the callback works on.
 */
public final class CallbackDispatcher implements
        Observer,
        SynchronizationGuard.CriticalSection,
        SQLiteEventStore.Function,
        Deferred.DeferredHandler,
        Continuation,
        OnSuccessListener {

    /**
     * Selects the branch. onChanged checks 0, execute checks 5 and 6, apply checks 4 and then
     * checks 12, and any other value falls to that method's default branch; handle and onSuccess
     * ignore it.
     */
    public final int kind;
    /**
     * Object the callback acts on. Its required runtime type depends on kind and on the method
     * invoked, and a mismatch fails with ClassCastException at the cast.
     */
    public final Object target;

    public CallbackDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onChanged(Object value) {
        switch (kind) {
            // Kind 0: value must be the List delivered by the history LiveData and target the
            // history screen.
            case 0: { // game history list
                final GameHistoryActivity activity = (GameHistoryActivity) target;
                final List gameDataInfos = (List) value;
                if (gameDataInfos.isEmpty()) {
                    // Exactly one of the list and the empty view is shown.
                    activity.getBinding().historyList.setVisibility(View.GONE);
                    activity.getBinding().emptyView.setVisibility(View.VISIBLE);
                } else {
                    activity.getBinding().historyList.setVisibility(View.VISIBLE);
                    activity.getBinding().emptyView.setVisibility(View.GONE);

                    final GameHistoryAdapter gameHistoryAdapter = activity.mAdapter;
                    GameHistoryAdapter.DiffCallback diffCallback = gameHistoryAdapter.diffCallback;
                    // DiffUtil compares the adapter's current items with the new list through the
                    // adapter's shared DiffCallback and sends insert, remove, move and change
                    // events to the adapter. The backing list must still hold the old rows while
                    // calculateDiff runs, so the clear and addAll have to come after it.
                    diffCallback.oldList = gameHistoryAdapter.items;
                    diffCallback.newList = gameDataInfos;
                    DiffUtil.calculateDiff(diffCallback).dispatchUpdatesTo(new AdapterListUpdateCallback(gameHistoryAdapter));
                    // The backing list is refilled in place after the diff, so the adapter keeps
                    // the same list object.
                    gameHistoryAdapter.items.clear();
                    gameHistoryAdapter.items.addAll(gameDataInfos);
                }
                return;
            }
            // Any other kind: value is a GameState from GamePlayViewModel and target a
            // GamePlayActivity.
            default: { // game play state
                final GamePlayActivity activity = (GamePlayActivity) target;
                final GamePlayViewModel.GameState gameState = (GamePlayViewModel.GameState) value;
                // The loading indicator is hidden first. Only the generating branch shows it
                // again, so every other state leaves it hidden.
                activity.showLoading(false, null);
                if (gameState instanceof GamePlayViewModel.GeneratingState) {
                    final GamePlayViewModel.GeneratingState generatingState = (GamePlayViewModel.GeneratingState) gameState;
                    // For a state with 10 rows and 12 columns the message reads "Generating 10x12
                    // grid"; the char 'x' is appended as a character because the left operand is
                    // already a String.
                    activity.showLoading(true, "Generating " + generatingState.rows + 'x' + generatingState.columns + " grid");
                    // Clears the previous game's word list, letter cells and drawn selections so
                    // none of them show while the new grid is built. The letter adapter is null
                    // before the first load, hence the check.
                    activity.getBinding().words.removeAllViews();
                    final CharGrid charGrid = activity.letterAdapter;
                    if (charGrid != null) {
                        Arrays.fill(charGrid.grid, null);
                    }
                    final WordGridView wordGridView = activity.getBinding().letterBoard.wordGridView;
                    wordGridView.selections.clear();
                    wordGridView.invalidate();
                } else if (gameState instanceof GamePlayViewModel.GameOverState) {
                    // Only the game id is passed to the dialog, together with a response handler
                    // built around this activity.
                    final int gameId = ((GamePlayViewModel.GameOverState) gameState).mGameData.id;
                    FragmentManager fragmentManager = activity.getSupportFragmentManager();
                    // Both the game over and the timeout dialogs use the same fragment tag. A dialog
                    // that the system made again for a recreated screen is not shown twice.
                    if (fragmentManager.findFragmentByTag("fragment_edit_name") == null) {
                        new GameOverDialogFragment(gameId, new GameResponseHandler(activity)).show(fragmentManager, "fragment_edit_name");
                    }
                } else if (gameState instanceof GamePlayViewModel.GameTimeoutState) {
                    final int gameId = ((GamePlayViewModel.GameTimeoutState) gameState).mGameData.id;
                    FragmentManager fragmentManager = activity.getSupportFragmentManager();
                    if (fragmentManager.findFragmentByTag("fragment_edit_name") == null) {
                        // Same pattern as the game over case, but the dialog gets a
                        // GameResponseSink around the activity.
                        new GameTimeoutDialogFragment(gameId, new GameResponseSink(activity)).show(fragmentManager, "fragment_edit_name");
                    }
                } else if (gameState instanceof GamePlayViewModel.NoOpState) {
                    // nothing to update
                } else if (gameState instanceof GamePlayViewModel.GameLoadedState) {
                    final GameData gameData = ((GamePlayViewModel.GameLoadedState) gameState).mGameData;
                    // A finished game is shown read-only: the streak view stops taking input,
                    // while the grid and word list below are still drawn.
                    if (gameData.isFinished()) {
                        activity.getBinding().letterBoard.getStreakView().setInteractive(false);
                    }
                    final char[][] array = gameData.grid.cells;
                    final CharGrid charGrid2 = activity.letterAdapter;
                    // The first load creates the CharGrid and binds it to the board; later loads
                    // reuse the bound adapter and only swap its cells.
                    if (charGrid2 == null) {
                        activity.letterAdapter = new CharGrid(array);
                        activity.getBinding().letterBoard.setDataAdapter(activity.letterAdapter);
                    } else {
                        charGrid2.setGrid(array);
                    }
                    final long duration = gameData.duration;
                    activity.getBinding().timer.setText(TimeFormatter.formatTime(duration));
                    final List<UsedWord> usedWords = gameData.usedWords;
                    // Word views are rebuilt from scratch on each load, so a repeated
                    // GameLoadedState does not duplicate entries.
                    activity.getBinding().words.removeAllViews();
                    // Each word gets its own TextView tagged with its UsedWord, so code that walks
                    // the children of words can map a view back to its word.
                    for (final UsedWord usedWord : usedWords) {
                        final ViewGroup words = activity.getBinding().words;
                        final TextView textView = new TextView(activity);
                        textView.setPadding(10, 5, 10, 5);
                        // Found words get their answer-line colour as background and a
                        // strike-through, and their line is pushed onto the grid so it is drawn on
                        // the board.
                        if (usedWord.found) {
                            if (activity.settings.grayFoundWords()) {
                                // This overwrites the word's line colour on the model itself. The
                                // selection colour read below therefore becomes gray as well.
                                usedWord.answerLine.color = ContextCompat.getColor(activity, R.color.gray);
                            }
                            final int color = usedWord.answerLine.color;
                            textView.setBackgroundColor(color);
                            final String word = usedWord.word;
                            textView.setText(word);
                            // strike-through for found words
                            textView.setPaintFlags(textView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                            final LetterBoard letterBoard2 = activity.getBinding().letterBoard;
                            final UsedWord.AnswerLine style = usedWord.answerLine;
                            // Copies the stored answer line into a fresh Selection.
                            // GridPoint.first holds the row and second the column of each cell,
                            // and the colour is the line's colour after the optional gray override
                            // above.
                            final WordGridView.Selection selection = new WordGridView.Selection();
                            final GridPoint startCell = selection.startCell;
                            final int startRow = style.startRow;
                            startCell.first = startRow;
                            final int startCol = style.startCol;
                            startCell.second = startCol;
                            final GridPoint endCell = selection.endCell;
                            final int endRow = style.endRow;
                            endCell.first = endRow;
                            final int endCol = style.endCol;
                            endCell.second = endCol;
                            final int selectionColor = style.color;
                            selection.color = selectionColor;
                            final WordGridView wordGridView2 = letterBoard2.wordGridView;
                            // Each found word pushes one entry; this branch never clears
                            // selections, only the generating branch does.
                            wordGridView2.selections.push(selection);
                            final GridMetrics metrics = wordGridView2.gridMetrics;
                            // When metrics exist, the pixel points are the centres of the start
                            // and end cells; when they are null, the points stay as the new
                            // Selection created them.
                            if (metrics != null) {
                                // x comes from the column and y from the row: a word from cell
                                // (2,3) to (2,7) gets startPoint (columnCenter(3), rowCenter(2))
                                // and endPoint (columnCenter(7), rowCenter(2)).
                                selection.startPoint.first = metrics.columnCenter(selection.startCell.second);
                                selection.startPoint.second = wordGridView2.gridMetrics.rowCenter(selection.startCell.first);
                                selection.endPoint.first = wordGridView2.gridMetrics.columnCenter(selection.endCell.second);
                                selection.endPoint.second = wordGridView2.gridMetrics.rowCenter(selection.endCell.first);
                            }
                            wordGridView2.invalidate();
                        } else {
                            // Unfound words that are not mystery words show their full text.
                            String text = usedWord.word;
                            if (usedWord.mystery) {
                                // show only the first revealCount letters, hide the rest
                                int revealCount = usedWord.revealCount;
                                final int length = text.length();
                                String masked = "";
                                for (int i = 0; i < length; i++) {
                                    final char letter = text.charAt(i);
                                    final StringBuilder builder = StringBuilders.startWith(masked);
                                    if (revealCount > 0) {
                                        masked = builder.append(letter).toString();
                                        revealCount--;
                                    } else {
                                        masked = builder.append(" _").toString();
                                    }
                                }
                                text = masked;
                            }
                            textView.setText(text);
                        }
                        // White 20sp text and the 10/5 padding apply to found and unfound words
                        // alike.
                        textView.setTextColor(Color.WHITE);
                        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20.0f);
                        textView.setTag(usedWord);
                        words.addView(textView);
                    }
                    final int size = gameData.usedWords.size();
                    // The counter is written with zero found and the total word count; the
                    // WordCountState branch writes the actual found count.
                    activity.getBinding().wordCounter.setText(activity.getString(R.string.word_count, 0, size));
                    // Deferred by 100 ms on the main looper rather than run inline, so it runs
                    // after this onChanged call has returned.
                    new Handler(Looper.getMainLooper()).postDelayed(new SelectionPointsUpdater(activity), 100L);
                } else if (gameState instanceof GamePlayViewModel.WordCountState) {
                    final GameData gameData2 = ((GamePlayViewModel.WordCountState) gameState).mGameData;
                    // Shows found words out of all words from the state's GameData.
                    activity.getBinding().wordCounter.setText(activity.getString(R.string.word_count,
                            gameData2.getFoundCount(), gameData2.usedWords.size()));
                }
                return;
            }
        }
    }

    @Override
    public final Object execute() {
        // Body of a SynchronizationGuard critical section. Kind 5 returns the stored client
        // metrics, and kind 6 resets them through the uploader's store and returns null.
        switch (kind) {
            case 5:
                return ((ClientHealthMetricsStore) target).loadClientMetrics();
            case 6:
                ((Uploader) target).clientHealthMetricsStore.resetClientMetrics();
                return null;
            default: {
                final WorkInitializer workInitializer = (WorkInitializer) target;
                // Default: every active transport context from the store is passed to the
                // scheduler with attempt number 1, so each gets an upload scheduled.
                for (final TransportContext transportContext : workInitializer.store.loadActiveContexts()) {
                    workInitializer.scheduler.schedule(transportContext, 1);
                }
                return null;
            }
        }
    }

    @Override
    public final Object apply(Object input) {
        // The try passes any Throwable out unchanged via sneakyThrow, so checked exceptions such
        // as IOException from getResponseCode reach the caller even though apply declares none.
        try {
            switch (kind) {
                // Kind 4: sends one gzip-compressed JSON POST and maps the outcome to an
                // HttpResponse holding the status, an optional redirect URL and the server's
                // requested wait before the next request.
                case 4: {
                    final CctTransportBackend transportBackend = (CctTransportBackend) target;
                    final CctTransportBackend.HttpRequest request = (CctTransportBackend.HttpRequest) input;
                    Logging.i("CctTransportBackend", "Making request to: %s", request.url);
                    final HttpURLConnection httpURLConnection = (HttpURLConnection) request.url.openConnection();
                    // The connect timeout is a fixed 30 s, while the read timeout comes from the
                    // backend. Redirects are not followed automatically, so the caller receives
                    // 301, 302 and 307 with their Location.
                    httpURLConnection.setConnectTimeout(30000);
                    httpURLConnection.setReadTimeout(transportBackend.readTimeout);
                    httpURLConnection.setDoOutput(true);
                    httpURLConnection.setInstanceFollowRedirects(false);
                    httpURLConnection.setRequestMethod("POST");
                    httpURLConnection.setRequestProperty("User-Agent", String.format("datatransport/%s android/", "3.1.8"));
                    httpURLConnection.setRequestProperty("Content-Encoding", "gzip");
                    httpURLConnection.setRequestProperty("Content-Type", "application/json");
                    httpURLConnection.setRequestProperty("Accept-Encoding", "gzip");
                    final String apiKey = request.apiKey;
                    // The API key header is sent only when the request carries a key.
                    if (apiKey != null) {
                        httpURLConnection.setRequestProperty("X-Goog-Api-Key", apiKey);
                    }
                    // The body is written through gzip to match the Content-Encoding header.
                    // Resources close in reverse order, so the gzip stream writes its trailer
                    // before the connection stream closes and before the response is read.
                    try (OutputStream outputStream = httpURLConnection.getOutputStream();
                         OutputStream gzipOutputStream = new GZIPOutputStream(outputStream)) {
                        transportBackend.dataEncoder.encode(request.requestBody,
                                new BufferedWriter(new OutputStreamWriter(gzipOutputStream)));
                    } catch (ConnectException | UnknownHostException ex) {
                        Logging.e("CctTransportBackend", "Couldn't open connection, returning with 500", ex);
                        return new CctTransportBackend.HttpResponse(500, null, 0L);
                    } catch (EncodingException | IOException ex) {
                        Logging.e("CctTransportBackend", "Couldn't encode request, returning with 400", ex);
                        return new CctTransportBackend.HttpResponse(400, null, 0L);
                    }
                    final int responseCode = httpURLConnection.getResponseCode();
                    Logging.i("CctTransportBackend", "Status Code: %d", responseCode);
                    Logging.d("CctTransportBackend", "Content-Type: %s", httpURLConnection.getHeaderField("Content-Type"));
                    Logging.d("CctTransportBackend", "Content-Encoding: %s", httpURLConnection.getHeaderField("Content-Encoding"));
                    // Only 301, 302 and 307 count as redirects. Other codes except 200 return with
                    // no URL and a zero wait, and only a 200 response has its body read.
                    if (responseCode == 302 || responseCode == 301 || responseCode == 307) {
                        return new CctTransportBackend.HttpResponse(responseCode, new URL(httpURLConnection.getHeaderField("Location")), 0L);
                    }
                    if (responseCode != 200) {
                        return new CctTransportBackend.HttpResponse(responseCode, null, 0L);
                    }
                    // The response is unzipped only when the server labels it gzip. The body is
                    // then parsed as a LogResponse to take its next-request wait in milliseconds.
                    try (InputStream inputStream = httpURLConnection.getInputStream();
                         InputStream responseStream = "gzip".equals(httpURLConnection.getHeaderField("Content-Encoding"))
                                 ? new GZIPInputStream(inputStream)
                                 : inputStream) {
                        final long nextRequestMillis = LogResponse.fromJson(
                                new BufferedReader(new InputStreamReader(responseStream))).getNextRequestWaitMillis();
                        return new CctTransportBackend.HttpResponse(responseCode, null, nextRequestMillis);
                    }
                }
                default: {
                    // Default: input is a cursor whose rows hold a dropped count in column 0 and a
                    // log source in column 1, and each row is recorded as events dropped for being
                    // too old.
                    final SQLiteEventStore eventStore = (SQLiteEventStore) target;
                    final Cursor cursor = (Cursor) input;
                    while (cursor.moveToNext()) {
                        final int count = cursor.getInt(0);
                        final String logSource = cursor.getString(1);
                        eventStore.recordLogEventDropped(count, LogEventDropped.Reason.MESSAGE_TOO_OLD, logSource);
                    }
                    return null;
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final void handle(Provider nativeComponent) {
        // Called when the deferred Crashlytics native component becomes available. The proxy's
        // availableNativeComponent is set to the resolved instance, and the debug line is logged
        // only when the tag is loggable at DEBUG.
        final CrashlyticsNativeComponentDeferredProxy proxy = (CrashlyticsNativeComponentDeferredProxy) target;
        if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
            Log.d("FirebaseCrashlytics", "Crashlytics native component now available.", null);
        }
        proxy.availableNativeComponent.set((CrashlyticsNativeComponent) nativeComponent.get());
    }

    @Override
    public final Object then(Task task) {
        switch (kind) {
            // Kind 12 copies the completed task into the completion source: the result on success,
            // otherwise its exception. requireNonNull makes a failed task with no exception throw
            // NullPointerException instead of passing null on.
            case 12: { // forwards the task outcome to a completion source
                final TaskCompletionSource completionSource = (TaskCompletionSource) target;
                if (task.isSuccessful()) {
                    completionSource.setResult(task.getResult());
                } else {
                    final Exception exception = task.getException();
                    Objects.requireNonNull(exception);
                    completionSource.setException(exception);
                }
                return null;
            }

            default: { // result of writing the activated configs
                // Default: after a successful write of the activated configs, the in-memory
                // fetched cache is reset and its file deleted, and the activated experiments then
                // replace the ABT set when ABT is present. The returned flag is true for a
                // successful task and false otherwise.
                final FirebaseRemoteConfig remoteConfig = (FirebaseRemoteConfig) target;
                final boolean activated;
                if (task.isSuccessful()) {
                    final ConfigCacheClient fetchedConfigsCache = remoteConfig.fetchedConfigsCache;
                    // Each reset holds the lock of the object it changes, so it does not
                    // interleave with other synchronized access to that cache or storage client.
                    synchronized (fetchedConfigsCache) {
                        fetchedConfigsCache.cachedContainerTask = Tasks.forResult(null);
                    }
                    final ConfigStorageClient storageClient = fetchedConfigsCache.storageClient;
                    synchronized (storageClient) {
                        storageClient.context.deleteFile(storageClient.fileName);
                    }
                    // A null container is logged but still counts as activated.
                    if (task.getResult() != null) {
                        final JSONArray abtExperiments = ((ConfigContainer) task.getResult()).abtExperiments;
                        if (remoteConfig.firebaseAbt != null) {
                            try {
                                final List<Map<String, String>> experiments = FirebaseRemoteConfig.toExperimentInfoMaps(abtExperiments);
                                remoteConfig.firebaseAbt.replaceAllExperiments(experiments);
                            } catch (JSONException e) {
                                Log.e("FirebaseRemoteConfig",
                                        "Could not parse ABT experiments from the JSON response.", e);
                            } catch (AbtException e) {
                                Log.w("FirebaseRemoteConfig", "Could not update ABT experiments.", e);
                            }
                        }
                    } else {
                        Log.e("FirebaseRemoteConfig", "Activated configs written to disk are null.");
                    }
                    activated = true;
                } else {
                    activated = false;
                }
                return activated;
            }
        }
    }

    @Override
    public final void onSuccess(Object booleanObject) {
        // Forwards the activation flag to RemoteConfigManager's static handler, along with the
        // manager held in target.
        RemoteConfigManager.onActivated((RemoteConfigManager) target, (Boolean) booleanObject);
    }

    /** Rethrows checked exceptions that the implemented interface method does not declare. */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T lets the compiler accept this throw, with T inferred as unchecked at the
        // call site, so any Throwable leaves without wrapping. The declared RuntimeException is
        // never returned; it only lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
