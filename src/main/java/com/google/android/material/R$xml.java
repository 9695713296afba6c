/*
 * Holds four consecutive static final int keys for XML resources, 2131820550 to 2131820553, which
 * javac inlines into callers at compile time.
 */
package com.google.android.material;

public final class R$xml {
    public static final int standalone_badge = 2131820550;
    public static final int standalone_badge_gravity_bottom_end = 2131820551;
    public static final int standalone_badge_gravity_bottom_start = 2131820552;
    public static final int standalone_badge_gravity_top_start = 2131820553;
}
