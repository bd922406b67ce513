// Stand-in for FML's Event (Minecraft Forge 1.7.10), which is not served.
package cpw.mods.fml.common.eventhandler;

public class Event {

    private boolean canceled;

    /** Whether the event class is marked {@link Cancelable}. */
    public boolean isCancelable() {
        return getClass().isAnnotationPresent(Cancelable.class);
    }

    public boolean isCanceled() {
        return canceled;
    }

    public void setCanceled(boolean cancel) {
        if (!isCancelable()) {
            throw new IllegalArgumentException("Attempted to cancel an uncancelable event " + getClass().getName());
        }
        canceled = cancel;
    }
}
