package members;

/**
 * Enumerace jednotek polohy (zeměpisné šířky a délky).
 */
public enum EnumPositonMembers {
    /**
     * Stupně v desetinném tvaru, např. 47.28521°.
     */
    STUPNE_DES_CIS,
    /**
     * Stupně, minuty a vteřiny, např. 47° 17' 6.76''.
     */
    STUPNE_MIN_VTER
}
