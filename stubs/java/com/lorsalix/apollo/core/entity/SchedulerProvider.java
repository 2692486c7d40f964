// Stand-in for the Apollo event bus (lsxiao/Apollo 1.0.x, renamed com.lorsalix.apollo): the schedulers the
// generated binder subscribes on (IO) and delivers on (MAIN).
package com.lorsalix.apollo.core.entity;

import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

public class SchedulerProvider {
    public enum Tag {
        MAIN, IO, NEW, COMPUTATION, TRAMPOLINE, SINGLE
    }

    private final Scheduler mMain;

    private SchedulerProvider(Scheduler main) {
        mMain = main;
    }

    public static SchedulerProvider create(Scheduler main) {
        return new SchedulerProvider(main);
    }

    public Scheduler get(Tag tag) {
        switch (tag) {
            case MAIN:
                return mMain;
            case IO:
                return Schedulers.io();
            case NEW:
                return Schedulers.newThread();
            case COMPUTATION:
                return Schedulers.computation();
            case TRAMPOLINE:
                return Schedulers.trampoline();
            case SINGLE:
            default:
                return Schedulers.single();
        }
    }
}
