// Stand-in for Hilt's GeneratedComponentManager (Hilt's code generation is not run here): whatever
// holds a dependency-injection component.
package dagger.hilt.internal;

public interface GeneratedComponentManager<T> {
    T generatedComponent();
}
