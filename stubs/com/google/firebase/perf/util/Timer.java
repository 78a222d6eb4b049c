// Stand-in for the performance monitor's Timer (its library cannot be used here): the wall-clock
// time, in microseconds, at which it was made.
package com.google.firebase.perf.util;

public class Timer {
    public final long startMicros = System.currentTimeMillis() * 1000L;
}
