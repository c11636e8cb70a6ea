package filebrowser.filemanager.file.folder.app.seekbar;

/**
 * One band for CustomSeekBar: its weight is a percentage of width, and its colour goes to Paint.
 */
public class Segment {
	public float weight;
	public int color;
}
