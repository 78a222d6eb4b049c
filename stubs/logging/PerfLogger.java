// Stand-in for the performance monitor's logger (its library cannot be used here).
package logging;

public final class PerfLogger {
}
