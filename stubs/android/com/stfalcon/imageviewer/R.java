package com.stfalcon.imageviewer;

// Stand-in for StfalconImageViewer's resource class (see StfalconImageViewer.kt): the one resource the project
// uses, the library's name, which the app's resources carry as library_name.

public final class R {
    public static final class string {
        public static final int library_name = com.dormedor.skorolek.R.string.library_name;
    }
}
