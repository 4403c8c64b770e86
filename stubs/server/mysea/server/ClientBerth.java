// Replacement MySea backend (test stand-in for the app's own server): a berth a client leases for the season.
package mysea.server;

import java.math.BigDecimal;

/**
 * A berth that a client leases at a marina (seed-booking.json "clientBerths"). While the owner is away they may
 * release it; the marina then sells its nights as BERTH_RELEASE bookings.
 */
public class ClientBerth {

    public long berthId;
    public String ownerUuid;
    /** The marina (a POI with BERTH_RELEASE rules). */
    public String poiUuid;
    public String baseName;
    public String pierNumber;
    public String berthNumber;
    public BigDecimal latitude;
    public BigDecimal longitude;
    public String boatShipyard;
    public String boatModel;
    public String boatType;
    public String boatName;
    public String boatRegistration;
    /** False: the owner leaves at predefinedHours o'clock. */
    public boolean chooseDepartureTime = true;
    public Integer predefinedHours;
    /** The current release, or null. */
    public Release release;

    /** Released from (first free night) to (the owner is back that day at time, HH:mm); dates dd.MM.yyyy. */
    public static class Release {
        public String from;
        public String to;
        public String time;
    }
}
