package app.di;

/**
 * A service that ServiceProvider hands out, a new one on every call.
 */
public final class ProvidedService {
}
