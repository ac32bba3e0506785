package com.fenreren.gym247fitness.RetrofitProfile;

/**
 * Profile only declares a field of this type; it shows its one member in plain TextViews.
 */
public class DataAdapter {
}
