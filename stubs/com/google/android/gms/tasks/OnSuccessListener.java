// Stand-in for Play services' OnSuccessListener (its library cannot be used here).
package com.google.android.gms.tasks;

public interface OnSuccessListener {
    void onSuccess(Object result);
}
