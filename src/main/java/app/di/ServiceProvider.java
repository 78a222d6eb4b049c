/*
 * Supplies a new ProvidedService on each get call; Holder keeps one shared provider.
 */
package app.di;

import javax.inject.Provider;

public final class ServiceProvider implements Provider {
	
	@Override
	public Object get() {
		return new ProvidedService();
	}
	
	public static final class Holder {
		public static final ServiceProvider INSTANCE = new ServiceProvider();
	}
	
}
