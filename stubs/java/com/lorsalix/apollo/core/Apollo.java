// Stand-in for the Apollo event bus (lsxiao/Apollo 1.0.x, renamed com.lorsalix.apollo): the static facade.
// Apollo.emit(tag, data) reaches every object bound with Apollo.bind(o) whose class has a @Receive(tag)
// method; the committed ApolloBinderGeneratorImpl wires those methods (subscribe on IO, deliver on MAIN).
package com.lorsalix.apollo.core;

import android.os.Process;

import com.lorsalix.apollo.core.contract.ApolloBinder;
import com.lorsalix.apollo.core.contract.ApolloBinderGenerator;
import com.lorsalix.apollo.core.entity.Event;
import com.lorsalix.apollo.core.entity.SchedulerProvider;
import com.lorsalix.apollo.core.serialize.JavaSerializer;
import com.lorsalix.apollo.core.serialize.Serializer;

import java.util.Map;
import java.util.WeakHashMap;

import io.reactivex.Flowable;
import io.reactivex.Scheduler;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.reactivex.processors.FlowableProcessor;
import io.reactivex.processors.PublishProcessor;
import io.reactivex.processors.UnicastProcessor;

public final class Apollo {
    /** Delivered instead of a null payload (RxJava streams carry no nulls); typed handlers ignore it. */
    private static final Object NO_DATA = new Object();

    private static final FlowableProcessor<Event> sBus = PublishProcessor.<Event>create().toSerialized();
    private static final Map<Object, ApolloBinder> sBinders = new WeakHashMap<>();

    private static volatile ApolloBinderGenerator sGenerator;
    private static volatile SchedulerProvider sSchedulerProvider;
    private static volatile Object sContext;
    private static volatile boolean sIpcEnable;
    private static final Serializer sSerializer = new JavaSerializer();

    private Apollo() {
    }

    public static void init(Scheduler main, ApolloBinderGenerator generator, Object context) {
        init(main, generator, context, false);
    }

    public static void init(Scheduler main, ApolloBinderGenerator generator, Object context, boolean ipcEnable) {
        sSchedulerProvider = SchedulerProvider.create(main);
        sGenerator = generator;
        sContext = context;
        sIpcEnable = ipcEnable;
        if (ipcEnable) {
            generator.registerReceiver();
        }
    }

    /** Subscribes o's @Receive methods; one live binder per object (a second call returns the same binder). */
    public static ApolloBinder bind(Object o) {
        if (sGenerator == null) {
            throw new IllegalStateException("Apollo.init(...) must be called before Apollo.bind(...)");
        }
        synchronized (sBinders) {
            ApolloBinder binder = sBinders.get(o);
            if (binder == null || binder.isUnbind()) {
                binder = sGenerator.generate(o);
                sBinders.put(o, binder);
            }
            return binder;
        }
    }

    public static void emit(String tag) {
        emit(tag, NO_DATA);
    }

    public static void emit(String tag, Object data) {
        Event event = new Event(tag, data, Process.myPid(), false);
        sBus.onNext(event);
        ApolloBinderGenerator generator = sGenerator;
        if (sIpcEnable && generator != null) {
            try {
                generator.broadcastEvent(event);
            } catch (RuntimeException e) {
                // payload not serializable: it still reached this process
                e.printStackTrace();
            }
        }
    }

    /** Re-emits an event that came from another process, without broadcasting it again. */
    public static void transfer(Event event) {
        sBus.onNext(event);
    }

    /**
     * Payloads of the events emitted under tag from now on. The stream never completes or fails. It is
     * attached to the bus at once and buffers until subscribed, so events emitted right after
     * Apollo.bind(o) are not lost while the binder's subscribeOn(IO) is still pending.
     */
    public static Flowable<Object> toFlowable(final String tag) {
        final Disposable[] upstream = new Disposable[1];
        final UnicastProcessor<Object> buffer = UnicastProcessor.create(16, new Runnable() {
            @Override
            public void run() {
                synchronized (upstream) {
                    if (upstream[0] != null) {
                        upstream[0].dispose();
                    }
                }
            }
        });
        Disposable d = sBus.filter(new Predicate<Event>() {
            @Override
            public boolean test(Event event) {
                return tag.equals(event.getTag());
            }
        }).map(new Function<Event, Object>() {
            @Override
            public Object apply(Event event) {
                return event.getData() == null ? NO_DATA : event.getData();
            }
        }).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) {
                buffer.onNext(o);
            }
        });
        synchronized (upstream) {
            upstream[0] = d;
        }
        return buffer;
    }

    public static SchedulerProvider getSchedulerProvider() {
        return sSchedulerProvider;
    }

    public static Object getContext() {
        return sContext;
    }

    public static Serializer getSerializer() {
        return sSerializer;
    }
}
