/*
 * Three constants with no fields, declared as Start, End and OnNow, so their ordinals are 0, 1 and
 * 2.
 */
package unnamed;

public enum ProgrammePhase {
    Start,
    End,
    OnNow;

    ProgrammePhase() {
    }
}
