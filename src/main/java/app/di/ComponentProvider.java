/*
 * Supplies a new ProvidedComponent on each get call; Holder keeps one shared provider.
 */
package app.di;

import javax.inject.Provider;

public final class ComponentProvider implements Provider {
	
	@Override
	public Object get() {
		return new ProvidedComponent();
	}
	
	public static final class Holder {
		public static final ComponentProvider INSTANCE = new ComponentProvider();
	}
	
}
