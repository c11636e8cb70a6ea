package explorer.base.fragments;

import explorer.base.filesystem.FileItem;

import java.util.Comparator;

/**
 * Folders before files; within each, by name ignoring case (sortBy 0), date (1) or size (2),
 * reversed when descending.
 */
class ItemOrder implements Comparator<FileItem> {
    final int sortBy;
    final boolean descending;

    ItemOrder(int sortBy, boolean descending) {
        this.sortBy = sortBy;
        this.descending = descending;
    }

    @Override
    public int compare(FileItem a, FileItem b) {
        if (a.isDirectory() != b.isDirectory()) return a.isDirectory() ? -1 : 1;
        int order = sortBy == 1 ? Long.compare(a.date, b.date) : sortBy == 2 ? Long.compare(a.size, b.size)
                : a.getName().compareToIgnoreCase(b.getName());
        return descending ? -order : order;
    }
}
