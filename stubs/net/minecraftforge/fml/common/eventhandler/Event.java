// Stand-in for Forge's Event: cancellation and the priority being dispatched.
package net.minecraftforge.fml.common.eventhandler;

public class Event
{
    private boolean canceled;
    private EventPriority phase;

    public boolean isCanceled()
    {
        return canceled;
    }

    public void setCanceled(boolean cancel)
    {
        this.canceled = cancel;
    }

    public EventPriority getPhase()
    {
        return phase;
    }

    void setPhase(EventPriority phase)
    {
        this.phase = phase;
    }
}
