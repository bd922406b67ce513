/*
 * Builds classes with ASMUtils from scratch, edits them, writes them to bytes and defines them in
 * a fresh class loader, then uses reflection to show the edits took effect. It also checks
 * renaming, removing and cloning of members, that a cloned method keeps its own instructions and
 * try-catch handlers, and that annotations copied from live instances keep enum, class, array and
 * nested values. Each define uses a new BytesLoader whose parent is the test's own loader, so
 * types such as Runnable, Flag and Described resolve to the same classes the asserts compare
 * against.
 */
package su.ixneren.lib.asm;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import org.junit.jupiter.api.Test;
import org.objectweb.asm.Opcodes;
import org.objectweb.asm.Type;
import org.objectweb.asm.tree.AbstractInsnNode;
import org.objectweb.asm.tree.AnnotationNode;
import org.objectweb.asm.tree.ClassNode;
import org.objectweb.asm.tree.FieldInsnNode;
import org.objectweb.asm.tree.InsnList;
import org.objectweb.asm.tree.InsnNode;
import org.objectweb.asm.tree.IntInsnNode;
import org.objectweb.asm.tree.LabelNode;
import org.objectweb.asm.tree.MethodInsnNode;
import org.objectweb.asm.tree.MethodNode;
import org.objectweb.asm.tree.TryCatchBlockNode;
import org.objectweb.asm.tree.VarInsnNode;

class ASMUtilsTest {

    /**
     * Runtime retention lets reflection read the annotation back from generated classes.
     */
    @Retention(RetentionPolicy.RUNTIME)
    @interface Flag {
        boolean enabled();
    }

    /**
     * Supplies both the bytes of a real class and a live Flag instance to copy.
     */
    @Flag(enabled = true)
    static class Annotated {
    }

    /**
     * Its members cover an enum, a Class, an array and a nested annotation, each a different kind
     * of annotation value.
     */
    @Retention(RetentionPolicy.RUNTIME)
    @interface Described {
        RetentionPolicy policy();

        Class<?> type();

        String[] names();

        Flag flag();
    }

    /**
     * Exists only to carry one Described instance holding every value kind.
     */
    @Described(policy = RetentionPolicy.CLASS, type = String.class, names = { "a", "b" }, flag = @Flag(enabled = true))
    static class DescribedHolder {
    }

    /**
     * Exposes the protected defineClass. A new loader per test lets the same binary name be
     * defined again in another test.
     */
    private static class BytesLoader extends ClassLoader {
        BytesLoader() {
            super(ASMUtilsTest.class.getClassLoader());
        }

        Class<?> define(String name, byte[] bytes) {
            return defineClass(name, bytes, 0, bytes.length);
        }
    }

    private static InsnList insns(AbstractInsnNode... nodes) {
        InsnList list = new InsnList();
        for (AbstractInsnNode node : nodes) {
            list.add(node);
        }
        return list;
    }

    /**
     * Gives a public class with a no-arg constructor that calls Object's, so the loaded class can
     * be instantiated by reflection.
     */
    private static ClassNode newClass(String name) {
        ClassNode node = new ClassNode();
        node.version = Opcodes.V1_8;
        node.access = Opcodes.ACC_PUBLIC;
        node.name = name;
        node.superName = "java/lang/Object";
        ASMUtils.addMethod(node, Opcodes.ACC_PUBLIC, "<init>", "()V", null, null, insns(
                new VarInsnNode(Opcodes.ALOAD, 0),
                new MethodInsnNode(Opcodes.INVOKESPECIAL, "java/lang/Object", "<init>", "()V", false),
                new InsnNode(Opcodes.RETURN)), 1, 1);
        return node;
    }

    @Test
    void addedMembersAppearInTheLoadedClass() throws Exception {
        ClassNode node = newClass("asmtest/Generated");
        ASMUtils.addInterface(node, "java/lang/Runnable");
        ASMUtils.addField(node, Opcodes.ACC_PUBLIC, "count", "I", null, null);
        ASMUtils.addMethod(node, Opcodes.ACC_PUBLIC, "run", "()V", null, null, insns(
                new VarInsnNode(Opcodes.ALOAD, 0),
                new InsnNode(Opcodes.ICONST_5),
                new FieldInsnNode(Opcodes.PUTFIELD, "asmtest/Generated", "count", "I"),
                new InsnNode(Opcodes.RETURN)), 0, 0);

        // The name given here must match the node's internal name, with slashes turned into dots.
        Class<?> generated = new BytesLoader().define("asmtest.Generated", ASMUtils.writeClass(node));
        Object instance = generated.getConstructor().newInstance();
        ((Runnable) instance).run();
        assertEquals(5, generated.getField("count").getInt(instance));

        // A write and read round trip keeps the interface and the method's RETURN.
        ClassNode read = ASMUtils.readClass(ASMUtils.writeClass(node));
        assertTrue(read.interfaces.contains("java/lang/Runnable"));
        assertNotNull(ASMUtils.findReturnInstruction(ASMUtils.findMethod(read, "run", "()V").instructions));
    }

    @Test
    void findRenameAndRemove() {
        ClassNode node = newClass("asmtest/Edited");
        ASMUtils.addField(node, Opcodes.ACC_PUBLIC, "a", "I", null, null);
        ASMUtils.addMethod(node, Opcodes.ACC_PUBLIC, "m", "()V", null, null, insns(new InsnNode(Opcodes.RETURN)), 0, 1);

        // Renaming returns true when a field with the old name and descriptor exists, and false
        // once it has been renamed away.
        assertTrue(ASMUtils.changeFieldName(node, "a", "b", "I"));
        assertNull(ASMUtils.findField(node, "a", "I"));
        assertNotNull(ASMUtils.findField(node, "b", "I"));
        assertFalse(ASMUtils.changeFieldName(node, "a", "c", "I"));

        // Replaces m()V with n()I, so the old name and descriptor can no longer be found.
        ASMUtils.modifyMethod(node, "m", "()V", Opcodes.ACC_PUBLIC, "n", "()I", null, null,
                insns(new InsnNode(Opcodes.ICONST_1), new InsnNode(Opcodes.IRETURN)), 1, 1);
        assertNull(ASMUtils.findMethod(node, "m", "()V"));
        assertNotNull(ASMUtils.findMethod(node, "n", "()I"));

        ClassNode target = newClass("asmtest/Target");
        assertTrue(ASMUtils.cloneMethod(node, target, "n", "()I"));
        // Cloning returns false for a method the source does not have.
        assertFalse(ASMUtils.cloneMethod(node, target, "missing", "()V"));

        // Each removal returns true once and false when the member is already gone.
        assertTrue(ASMUtils.removeField(node, "b", "I"));
        assertFalse(ASMUtils.removeField(node, "b", "I"));
        assertTrue(ASMUtils.removeMethod(node, "n", "()I"));
        assertFalse(ASMUtils.removeMethod(node, "n", "()I"));
    }

    @Test
    void clonedMethodKeepsItsOwnCodeAndHandlers() throws Exception {
        ClassNode source = newClass("asmtest/Source");
        LabelNode start = new LabelNode();
        LabelNode end = new LabelNode();
        LabelNode handler = new LabelNode();
        // Throwing null raises a NullPointerException. The handler pops it and returns 7, so 7
        // shows the handler ran.
        ASMUtils.addMethod(source, Opcodes.ACC_PUBLIC | Opcodes.ACC_STATIC, "caught", "()I", null, null, insns(
                start, new InsnNode(Opcodes.ACONST_NULL), new InsnNode(Opcodes.ATHROW), end,
                handler, new InsnNode(Opcodes.POP), new IntInsnNode(Opcodes.BIPUSH, 7), new InsnNode(Opcodes.IRETURN)), 1, 0);
        // The handler is attached after addMethod, through findMethod, on the method node already
        // in the class.
        ASMUtils.findMethod(source, "caught", "()I").tryCatchBlocks.add(new TryCatchBlockNode(start, end, handler, "java/lang/NullPointerException"));

        ClassNode target = newClass("asmtest/Cloned");
        assertTrue(ASMUtils.cloneMethod(source, target, "caught", "()I"));
        // Clearing the source after cloning would empty the clone too if the two shared
        // instructions, so 7 shows the clone owns its code, labels and handlers.
        ASMUtils.findMethod(source, "caught", "()I").instructions.clear();

        Class<?> cloned = new BytesLoader().define("asmtest.Cloned", ASMUtils.writeClass(target));
        // The method is static, so it is invoked with a null receiver.
        assertEquals(7, cloned.getMethod("caught").invoke(null));
    }

    @Test
    void annotationWithEnumClassArrayAndNestedValuesIsAddedToTheReturnedNode() throws Exception {
        // Returns a node of Annotated with Described added, its values taken from the live
        // annotation instance.
        ClassNode node = ASMUtils.addClassAnnotation(Annotated.class, DescribedHolder.class.getAnnotation(Described.class));
        // A new name keeps the defined class apart from the Annotated already loaded from the
        // test's own classes.
        ASMUtils.changeClassName(node, "asmtest/Described");

        Described copy = new BytesLoader().define("asmtest.Described", ASMUtils.writeClass(node)).getAnnotation(Described.class);
        assertEquals(RetentionPolicy.CLASS, copy.policy());
        assertEquals(String.class, copy.type());
        assertArrayEquals(new String[] { "a", "b" }, copy.names());
        assertTrue(copy.flag().enabled());
    }

    @Test
    void annotationValuesReadBack() throws Exception {
        Flag flag = Annotated.class.getAnnotation(Flag.class);
        ClassNode node = ASMUtils.getClassNode(Annotated.class);
        // Copies the live Flag onto the constructor of Annotated's node.
        ASMUtils.addMethodAnnotation(ASMUtils.getMethodNode(node, "<init>"), Flag.class, flag);

        AnnotationNode added = ASMUtils.getMethodNode(node, "<init>").visibleAnnotations.get(0);
        assertEquals(Type.getDescriptor(Flag.class), added.desc);
        // A present key returns its value as a boxed Boolean, and a missing key returns null.
        assertEquals(Boolean.TRUE, ASMUtils.getAnnotationValue(added, "enabled"));
        assertNull(ASMUtils.getAnnotationValue(added, "missing"));

        ASMUtils.changeClassName(node, "asmtest/Copy");
        Class<?> copy = new BytesLoader().define("asmtest.Copy", ASMUtils.writeClass(node));
        assertTrue(copy.getDeclaredConstructor().getAnnotation(Flag.class).enabled());
        // The class-level Flag comes from Annotated's own bytes and survives the copy alongside
        // the new constructor annotation.
        assertTrue(copy.getAnnotation(Flag.class).enabled());
    }
}
