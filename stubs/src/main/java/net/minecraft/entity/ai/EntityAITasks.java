/* Stand-in for Minecraft's EntityAITasks, not the real class. */
package net.minecraft.entity.ai;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class EntityAITasks {

    /** taskEntries. */
    public final Set<EntityAITaskEntry> field_75782_a = new LinkedHashSet<>();

    public void func_75776_a(int priority, EntityAIBase task) {
        field_75782_a.add(new EntityAITaskEntry(priority, task));
    }

    /**
     * Stops running tasks that should no longer continue or that a running task of higher priority excludes,
     * starts the tasks that should and may run (stopping lower ones they exclude), then updates those running.
     */
    public void onUpdateTasks() {
        // The game does this full pass only every third tick, and in the order tasks were added;
        // this stub does it each tick, by priority.
        List<EntityAITaskEntry> entries = new ArrayList<>(field_75782_a);
        entries.sort(Comparator.comparingInt(entry -> entry.priority));
        for (EntityAITaskEntry entry : entries) {
            if (entry.using && (!entry.field_75733_a.func_75253_b() || isExcluded(entry, entries))) {
                stop(entry);
            }
        }
        for (EntityAITaskEntry entry : entries) {
            if (!entry.using && !isExcluded(entry, entries) && entry.field_75733_a.func_75250_a()) {
                for (EntityAITaskEntry other : entries) {
                    // The game won't displace a task that is not interruptible; this stub does not
                    // check.
                    if (other.using && other.priority > entry.priority && conflicts(entry, other)) {
                        stop(other);
                    }
                }
                entry.using = true;
                entry.field_75733_a.func_75249_e();
            }
        }
        for (EntityAITaskEntry entry : entries) {
            if (entry.using) {
                entry.field_75733_a.func_75246_d();
            }
        }
    }

    private static void stop(EntityAITaskEntry entry) {
        entry.using = false;
        entry.field_75733_a.func_75251_c();
    }

    private static boolean isExcluded(EntityAITaskEntry entry, List<EntityAITaskEntry> entries) {
        for (EntityAITaskEntry other : entries) {
            if (other != entry && other.using && other.priority <= entry.priority && conflicts(entry, other)) {
                return true;
            }
        }
        return false;
    }

    private static boolean conflicts(EntityAITaskEntry a, EntityAITaskEntry b) {
        return (a.field_75733_a.getMutexBits() & b.field_75733_a.getMutexBits()) != 0;
    }

    public static class EntityAITaskEntry {

        /** action. */
        public final EntityAIBase field_75733_a;
        public final int priority;
        public boolean using;

        EntityAITaskEntry(int priority, EntityAIBase action) {
            this.priority = priority;
            this.field_75733_a = action;
        }
    }
}
