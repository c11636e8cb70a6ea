// Stand-in for the icon font library's icon interface.
package com.mikepenz.iconics.typeface;

/**
 * One icon of an icon set; both CommunityMaterial enums implement it.
 */
public interface IIcon {
    /** The icon's name, e.g. "cmd_star_outline". */
    String getName();
}
