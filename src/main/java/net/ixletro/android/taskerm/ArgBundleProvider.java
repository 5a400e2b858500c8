package net.ixletro.android.taskerm;

/**
 * For types that can write themselves into an ArgBundle. baseTypeId goes on to the base writer, as
 * AppArg passes it to writeToBundle.
 */
public interface ArgBundleProvider {
    ArgBundle toBundle(int baseTypeId);
}
