// Stand-in for ButterKnife's Unbinder: releases the views bound to one target.
package butterknife;

public interface Unbinder {
    void unbind();
}
