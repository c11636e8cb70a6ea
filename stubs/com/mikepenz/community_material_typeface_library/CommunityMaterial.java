// Stand-in for the Community Material icon set: only the icon names the app uses.
package com.mikepenz.community_material_typeface_library;

import com.mikepenz.iconics.typeface.IIcon;

public class CommunityMaterial {

    /** Icons named h to z. */
    public enum a_2 implements IIcon {
        cmd_headphones, cmd_history, cmd_home, cmd_image, cmd_lan, cmd_laptop_chromebook, cmd_music_note, cmd_play,
        cmd_play_circle_outline, cmd_quicktime, cmd_recycle, cmd_sd, cmd_server_network, cmd_settings, cmd_star,
        cmd_star_outline, cmd_theme_light_dark, cmd_usb, cmd_web, cmd_zip_box;

        @Override
        public String getName() {
            return name();
        }
    }

    /** Icons named a to f. */
    public enum b_2 implements IIcon {
        cmd_account, cmd_android, cmd_android_head, cmd_block_helper, cmd_bookmark, cmd_camera, cmd_cellphone,
        cmd_check, cmd_console, cmd_crown, cmd_database, cmd_dots_horizontal_circle, cmd_download,
        cmd_file_document, cmd_file_hidden, cmd_file_tree, cmd_folder_outline;

        @Override
        public String getName() {
            return name();
        }
    }
}
