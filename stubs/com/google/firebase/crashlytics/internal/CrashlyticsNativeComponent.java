// Stand-in for the crash reporter's native component (its library cannot be used here).
package com.google.firebase.crashlytics.internal;

public interface CrashlyticsNativeComponent {
}
