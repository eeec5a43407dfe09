package com.c2d8.c049;

import android.content.Context;

/**
 * Holds the Application for code without a Context; null until MainApplication.onCreate runs.
 */
public class MainUtils {
    /** The Application, set first thing in MainApplication.onCreate. */
    public static Context sAppContext;
}
