package validation;

public final class PriorityValidator {
    private PriorityValidator() {
    }

    /** A location request priority must be one of Priority's constants (100, 102, 104, 105). */
    public static void checkPriority(int priority) {
        if (priority != 100 && priority != 102 && priority != 104 && priority != 105) {
            throw new IllegalArgumentException("priority " + priority + " must be a Priority.PRIORITY_* constant");
        }
    }
}
