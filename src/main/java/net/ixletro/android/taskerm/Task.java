package net.ixletro.android.taskerm;

/**
 * A task, known here by its name.
 */
public class Task {
    private final String name;

    public Task(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
