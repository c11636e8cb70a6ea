package explorer.base.fragments;

/**
 * An attached USB device as a drawer entry: its name, and the path its files open at ("otg:/",
 * the document tree granted for it).
 */
public class UsbVolume {
    private final String name;
    public String path = "otg:/";

    public UsbVolume(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
