package strings;

public final class StringConcat {
    private StringConcat() {
    }

    /**
     * The prefix followed by the index: (2, "bg") gives "bg2".
     */
    public static String concat(int index, String prefix) {
        return prefix + index;
    }
}
