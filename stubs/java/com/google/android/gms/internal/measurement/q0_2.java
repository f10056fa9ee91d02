package com.google.android.gms.internal.measurement;

/**
 * Stand-in for the minified class that the ads SDK's requests take as their error listener
 * (Volley's Response.ErrorListener role); a request only keeps it.
 */
public class q0_2 {
}
