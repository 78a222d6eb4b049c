/*
 * Exercises single pieces directly rather than through a screen: Game's JSON form, the type
 * adapter table, the empty coroutine context, the providers, the content input connection, the
 * bottom sheet animator listener, and DispatchRunnable, whose third constructor argument picks the
 * task run performs. Each test builds the piece by hand, calls it and checks the values or side
 * effects it leaves on plain fields.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.animation.ValueAnimator;
import android.app.job.JobParameters;
import android.content.ClipDescription;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.BaseInputConnection;
import android.view.inputmethod.InputContentInfo;

import adapters.TypeAdapters;

import app.coroutine.ContextElement;
import app.coroutine.EmptyCoroutineContext;
import app.di.ComponentProvider;
import app.di.ProvidedComponent;
import app.di.ProvidedService;
import app.di.ServiceProvider;
import app.game.Game;
import app.game.GameLevel;
import app.game.GameType;
import app.input.ContentCallback;
import app.input.ContentInputConnection;
import app.sheet.BottomSheetAnimatorListener;
import app.strictmode.DispatchRunnable;
import app.strictmode.FragmentViolation;
import app.strictmode.StrictModeConfig;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.firebase.components.LazySet;
import com.google.firebase.events.Event;
import com.google.firebase.events.EventHandler;
import com.google.firebase.inject.Provider;
import com.google.firebase.perf.session.gauges.CpuGaugeCollector;
import com.google.firebase.perf.session.gauges.MemoryGaugeCollector;
import com.google.firebase.perf.util.Timer;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import kotlin.reflect.KClass;
import kotlin.jvm.internal.Reflection;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.MissingFieldException;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonKt;

import androidx.fragment.app.Fragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LibraryPartsTest {

    /**
     * A copy of the default Json configuration that also writes properties still at their default
     * values; written in Java, the Kotlin builder lambda has to return Unit.
     */
    private static final Json ENCODE_DEFAULTS = JsonKt.Json(Json.Default, builder -> {
        builder.setEncodeDefaults(true);
        return kotlin.Unit.INSTANCE;
    });

    private static Game decode(String json) {
        return Json.Default.decodeFromString(Game.Companion.serializer(), json);
    }

    @Test
    public void aGameRoundTripsThroughJsonWithItsOptionalFieldsDefaulted() {
        Game game = new Game(7, GameType.TIME_TRIAL, "#112233");
        String json = Json.Default.encodeToString(Game.Companion.serializer(), game);
        // Under the default configuration gameLevel and levels are left out while at their
        // defaults, so only the three constructor fields appear.
        assertEquals("{\"id\":7,\"type\":\"TIME_TRIAL\",\"color\":\"#112233\"}", json);
        assertEquals(game, decode(json));
        // With defaults encoded, the same game also carries gameLevel EASY and levels 100.
        assertEquals("{\"id\":7,\"type\":\"TIME_TRIAL\",\"color\":\"#112233\",\"gameLevel\":\"EASY\",\"levels\":100}",
                ENCODE_DEFAULTS.encodeToString(Game.Companion.serializer(), game));

        // Non-default values must survive the round trip, and JSON lacking these two fields must
        // decode to EASY and 100.
        game.gameLevel = GameLevel.PRO;
        game.levels = 3;
        assertEquals(game, decode(Json.Default.encodeToString(Game.Companion.serializer(), game)));
        Game defaults = decode("{\"id\":1,\"type\":\"BLIND_FOLD\",\"color\":\"red\"}");
        assertEquals(GameLevel.EASY, defaults.gameLevel);
        assertEquals(100, defaults.levels);
    }

    @Test
    public void aGameWithoutRequiredFieldsNamesExactlyTheMissingOnes() {
        // The reported list names only the absent required fields, in constructor order: in the
        // second case levels is present but satisfies none of them, and the empty object lacks all
        // three.
        String[][] cases = {{"{\"type\":\"TIME_TRIAL\",\"color\":\"c\"}", "[id]"},
                {"{\"id\":1,\"levels\":4}", "[type, color]"}, {"{}", "[id, type, color]"}};
        for (String[] c : cases) {
            try {
                decode(c[0]);
                fail(c[0]);
            } catch (MissingFieldException e) {
                assertEquals(c[1], e.getMissingFields().toString());
            }
        }
    }

    @Test
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void everyTypeAdapterSerializesItsClassAndCapitalizeKeepsItsCases() {
        // The table maps 27 Kotlin classes to serializers; each serializer's serial name must end
        // with a dot followed by the simple name of the class it is keyed by.
        assertEquals(27, TypeAdapters.adaptersByType.size());
        for (Map.Entry<KClass<?>, KSerializer<?>> entry : ((Map<KClass<?>, KSerializer<?>>) (Map) TypeAdapters.adaptersByType).entrySet()) {
            assertTrue(entry.getValue().getDescriptor().getSerialName().endsWith("." + entry.getKey().getSimpleName()));
        }
        KSerializer intAdapter = TypeAdapters.adaptersByType.get(Reflection.getOrCreateKotlinClass(Integer.class));
        assertEquals("5", Json.Default.encodeToString(intAdapter, 5));
        assertEquals(5, Json.Default.decodeFromString(intAdapter, "5"));
        KSerializer durationAdapter = TypeAdapters.adaptersByType.get(Reflection.getOrCreateKotlinClass(kotlin.time.Duration.class));
        // Durations are written as ISO-8601 strings, so one minute thirty seconds decodes and
        // encodes back to the same text.
        Object duration = Json.Default.decodeFromString(durationAdapter, "\"PT1M30S\"");
        assertEquals("\"PT1M30S\"", Json.Default.encodeToString(durationAdapter, duration));

        // capitalize returns an empty string unchanged, changes only the first character and keeps
        // an all-capitals word; the last three cases expect titlecase mappings, two of them
        // turning one input character into two.
        assertEquals("", TypeAdapters.capitalize(""));
        assertEquals("Word", TypeAdapters.capitalize("word"));
        assertEquals("WORD", TypeAdapters.capitalize("WORD"));
        assertEquals("\u01c5x", TypeAdapters.capitalize("\u01c6x"));
        assertEquals("Ss", TypeAdapters.capitalize("\u00df"));
        assertEquals("\u02bcN", TypeAdapters.capitalize("\u0149"));
    }

    @Test
    public void theEmptyCoroutineContextHoldsNothingAndRefusesANullKey() {
        // Looking up a real key finds nothing, while a null key throws NullPointerException
        // instead of returning null.
        assertNull(EmptyCoroutineContext.INSTANCE.get(ContextElement.ElementKey.INSTANCE));
        try {
            EmptyCoroutineContext.INSTANCE.get(null);
            fail();
        } catch (NullPointerException expected) {
            // the key is checked
        }
    }

    @Test
    public void eachProviderGivesANewInstanceEveryTime() {
        // Each get call must build a fresh object of the provided type rather than hand back the
        // earlier one.
        Object component = ComponentProvider.Holder.INSTANCE.get();
        assertTrue(component instanceof ProvidedComponent);
        assertNotSame(component, ComponentProvider.Holder.INSTANCE.get());
        Object service = ServiceProvider.Holder.INSTANCE.get();
        assertTrue(service instanceof ProvidedService);
        assertNotSame(service, ServiceProvider.Holder.INSTANCE.get());
    }

    @Test
    public void committedContentStopsAtTheCallbackOnlyWhenItTakesIt() {
        List<Object> reachedTarget = new ArrayList<>();
        // The target records every info that reaches it and always answers false, so the false
        // seen later comes from the target.
        BaseInputConnection target = new BaseInputConnection(new View(RuntimeEnvironment.getApplication()), true) {
            @Override
            public boolean commitContent(InputContentInfo info, int flags, android.os.Bundle opts) {
                reachedTarget.add(info);
                return false;
            }
        };
        List<app.input.ContentInfo> offered = new ArrayList<>();
        boolean[] take = {true};
        ContentCallback callback = (info, flags, opts) -> {
            offered.add(info);
            return take[0];
        };
        ContentInputConnection connection = new ContentInputConnection(target, callback);
        InputContentInfo info = new InputContentInfo(Uri.parse("content://words/1"), new ClipDescription("image", new String[]{"image/png"}));

        // First call: the callback takes the content and returns true, so the target sees nothing.
        // Second call: the callback declines, the info goes on to the target, and the target's
        // false comes back. Third call: a null info is offered to the callback as null and still
        // reaches the target, leaving two entries there.
        assertTrue(connection.commitContent(info, 0, null));
        // The callback gets a wrapper whose impl holds the very InputContentInfo passed in.
        assertSame(info, offered.get(0).impl.inputContentInfo);
        assertTrue(reachedTarget.isEmpty());
        take[0] = false;
        assertFalse(connection.commitContent(info, 0, null));
        assertSame(info, reachedTarget.get(0));
        connection.commitContent(null, 0, null);
        assertNull(offered.get(2));
        assertEquals(2, reachedTarget.size());
    }

    @Test
    public void theSheetAnimatorDrivesTheShapeInterpolationWhenThereIsAShape() {
        BottomSheetBehavior behavior = new BottomSheetBehavior();
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        // A null interpolator makes the animator linear, so the animated value equals the fraction
        // set.
        animator.setInterpolator(null);
        animator.addUpdateListener(new BottomSheetAnimatorListener(behavior));
        // Moving the animator while the behavior has no shape drawable must not fail; once one is
        // set, a fraction of 0.25 must give the shape an interpolation of exactly 0.25.
        animator.setCurrentFraction(0.5f);
        behavior.materialShapeDrawable = new MaterialShapeDrawable(16f);
        animator.setCurrentFraction(0.25f);
        assertEquals(0.25f, behavior.materialShapeDrawable.getInterpolation(), 0f);
    }

    @Test
    public void dispatchRunnableRunsEachOfItsSixTasks() throws Exception {
        boolean[] violated = {false};
        // The policy's listener sets the flag, showing that task 0 hands the fragment violation to
        // the policy.
        StrictModeConfig.Policy policy = new StrictModeConfig.Policy(() -> violated[0] = true);
        new DispatchRunnable(policy, new FragmentViolation(new Fragment(), "reused") { }, 0).run();
        assertTrue(violated[0]);

        JobInfoSchedulerService service = Robolectric.setupService(JobInfoSchedulerService.class);
        // Started with null parameters; once the looper idles, the job must be finished without
        // asking to be rescheduled.
        service.onStartJob(null);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shadowOf(service).getIsJobFinished());
        assertFalse(shadowOf(service).getIsRescheduleNeeded());

        LazySet lazySet = new LazySet();
        // Task 2 on a LazySet: while actualSet is null the provider is kept in providers; once
        // actualSet exists, the next provider's value goes into actualSet and providers stays at
        // one entry.
        new DispatchRunnable(lazySet, (Provider) () -> "first", 2).run();
        assertEquals(1, lazySet.providers.size());
        lazySet.actualSet = new HashSet<>();
        new DispatchRunnable(lazySet, (Provider) () -> "second", 2).run();
        assertEquals(1, lazySet.providers.size());
        assertTrue(lazySet.actualSet.contains("second"));

        List<Event> handled = new ArrayList<>();
        Event event = new Event(String.class, "payload");
        // Task 3 takes a handler paired with a plain object and must pass this same Event instance
        // to the handler.
        new DispatchRunnable(Map.entry((EventHandler) handled::add, new Object()), event, 3).run();
        assertSame(event, handled.get(0));

        MemoryGaugeCollector memory = new MemoryGaugeCollector();
        // Tasks 4 and 5 take a collector and a Timer: with a null Timer they record nothing, with
        // a Timer they add a reading with non-zero usage.
        new DispatchRunnable(memory, null, 4).run();
        assertTrue(memory.memoryMetricReadings.isEmpty());
        new DispatchRunnable(memory, new Timer(), 4).run();
        assertTrue(memory.memoryMetricReadings.peek().usedKb > 0);

        CpuGaugeCollector cpu = new CpuGaugeCollector("/proc/self/stat");
        new DispatchRunnable(cpu, null, 5).run();
        assertTrue(cpu.cpuMetricReadings.isEmpty());
        new DispatchRunnable(cpu, new Timer(), 5).run();
        assertTrue(cpu.cpuMetricReadings.peek().userMicros + cpu.cpuMetricReadings.peek().systemMicros > 0);
        // A stat file that cannot be read leaves the CPU readings empty, and run returns without
        // throwing.
        CpuGaugeCollector unreadable = new CpuGaugeCollector("/proc/no-such-file");
        new DispatchRunnable(unreadable, new Timer(), 5).run();
        assertTrue(unreadable.cpuMetricReadings.isEmpty());
    }
}
