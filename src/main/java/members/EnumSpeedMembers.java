package members;

/**
 * Enumerace jednotek rychlosti.
 */
public enum EnumSpeedMembers {
    /**
     * Kilometry za hodinu.
     */
    KMHOD,
    /**
     * Metry za sekundu.
     */
    METRSEC
}
