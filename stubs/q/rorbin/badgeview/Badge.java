// Stand-in for BadgeView (q.rorbin.badgeview), written from this app's callers.
package q.rorbin.badgeview;

public interface Badge {
    Badge setBadgeBackgroundColor(int color);

    Badge setBadgeTextColor(int color);

    /** A Gravity value, e.g. Gravity.TOP | Gravity.END, placing the badge inside the target. */
    Badge setBadgeGravity(int gravity);

    Badge setBadgeTextSize(float size, boolean isSpValue);

    /** 0 hides the badge; above 99 it reads "99+". */
    Badge setBadgeNumber(int badgeNumber);
}
