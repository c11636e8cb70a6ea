/*
 * A FastAdapter list row holding an icon, a title and a subtitle for one pro benefit. getLayoutRes
 * names the row layout, and getViewHolder wraps each inflated row in ProItemHolder, which looks up
 * the three views once. bindView then copies the item's fields into those views.
 */
package filebrowser.filemanager.file.folder.app.proad;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.IItem;
import com.mikepenz.fastadapter.items.AbstractItem;

import filebrowser.filemanager.file.folder.app.R;

import java.util.List;

public class ProItem extends AbstractItem<ProItem, ProItem.ProItemHolder> {

    public Drawable icon;
    public String subtitle;
    public String title;

    public ProItem(Drawable icon, String title, String subtitle) {
        this.icon = icon;
        this.subtitle = subtitle;
        this.title = title;
    }

    @Override
    public ProItem.ProItemHolder getViewHolder(View v) {
        return new ProItem.ProItemHolder(v);
    }

    @Override
    public int getType() {
        // FastAdapter uses this id as the view type, so it must differ from other item kinds in
        // the same adapter.
        return R.id.id_pro;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.in_app_fag_adapter;
    }

    protected static class ProItemHolder extends FastAdapter.ViewHolder {
        public ImageView iconView;
        public TextView titleView;
        public TextView subtitleView;

        /**
         * The view ids must exist in the row layout, or the matching field is null and binding
         * throws.
         */
        public ProItemHolder(View view) {
            super(view);
            this.titleView = view.findViewById(R.id.title);
            this.subtitleView = view.findViewById(R.id.sub_tile);
            this.iconView = view.findViewById(R.id.set_icon);

        }

        /**
         * Payloads are ignored; every bind rewrites all three views.
         */
        public void bindItem(ProItem item, List<Object> payloads) {

            this.subtitleView.setText(item.subtitle);
            this.titleView.setText(item.title);
            this.iconView.setImageDrawable(item.icon);

        }

        /**
         * Does nothing; the views keep their old content until the next bind overwrites them.
         */
        public void unbindItem(ProItem item) {
        }

        @Override
        public void bindView(IItem item, List payloads) {
            // The cast holds because this holder is only created by ProItem.getViewHolder.
            bindItem((ProItem) item, payloads);
        }

        @Override
        public void unbindView(IItem item) {
            unbindItem((ProItem) item);
        }

    }

}
