// Stand-in for the services library's value that l1 reads from a parcel: holds its twelve values.
package com.google.android.gms.internal;

/**
 * Unlike the services library's class, which is Parcelable with its own CREATOR, this stub takes
 * its values only through the constructor.
 */
public class zzcii {
    public final int version;
    public final String packageName;
    public final String origin;
    public final zzcnl property;
    public final long creationTimestamp;
    public final boolean active;
    public final String triggerEventName;
    public final zzcix timedOutEvent;
    public final long triggerTimeout;
    public final zzcix triggeredEvent;
    public final long timeToLive;
    public final zzcix expiredEvent;

    public zzcii(int version, String packageName, String origin, zzcnl property, long creationTimestamp,
            boolean active, String triggerEventName, zzcix timedOutEvent, long triggerTimeout,
            zzcix triggeredEvent, long timeToLive, zzcix expiredEvent) {
        this.version = version;
        this.packageName = packageName;
        this.origin = origin;
        this.property = property;
        this.creationTimestamp = creationTimestamp;
        this.active = active;
        this.triggerEventName = triggerEventName;
        this.timedOutEvent = timedOutEvent;
        this.triggerTimeout = triggerTimeout;
        this.triggeredEvent = triggeredEvent;
        this.timeToLive = timeToLive;
        this.expiredEvent = expiredEvent;
    }
}
