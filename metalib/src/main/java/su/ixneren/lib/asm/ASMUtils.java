package su.ixneren.lib.asm;

import cpw.mods.fml.common.asm.transformers.deobf.FMLDeobfuscatingRemapper;

import java.io.IOException;
import java.io.InputStream;
import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassWriter;
import org.objectweb.asm.Opcodes;
import org.objectweb.asm.Type;
import org.objectweb.asm.tree.AbstractInsnNode;
import org.objectweb.asm.tree.AnnotationNode;
import org.objectweb.asm.tree.ClassNode;
import org.objectweb.asm.tree.FieldNode;
import org.objectweb.asm.tree.InsnList;
import org.objectweb.asm.tree.MethodNode;

/**
 * Static helpers that edit ASM tree nodes in place, plus a few that read class bytes.
 */
public final class ASMUtils {

    /**
     * Add an interface to a class
     *
     * @param classNode     classNode to modify
     * @param interfaceName name of the interface to add
     */
    public static void addInterface(ClassNode classNode, String interfaceName) {
        // The name is expected in internal form (slashes). There is no duplicate check, so adding
        // an existing interface lists it twice.
        classNode.interfaces.add(interfaceName);
    }

    /**
     * Adds a method to a class
     *
     * @param classNode      classNode that owns this method
     * @param access         access of method (public/protected)
     * @param name           name of method
     * @param descriptor     description of method
     * @param signature      signature of method
     * @param exceptions     exceptions of method
     * @param instructions   instructions of method
     * @param maxStack       max stack of method
     * @param maxLocals      max locals of method
     */
    public static void addMethod(ClassNode classNode, int access, String name, String descriptor, String signature, String[] exceptions, InsnList instructions, int maxStack, int maxLocals) {
        // Adding one InsnList to another moves its nodes, so the caller's list is empty afterwards
        // and cannot be reused.
        MethodNode methodNode = new MethodNode(access, name, descriptor, signature, exceptions);
        methodNode.instructions.add(instructions);
        // When the class goes through writeClass, COMPUTE_MAXS recalculates these two values
        // anyway.
        methodNode.maxStack = maxStack;
        methodNode.maxLocals = maxLocals;
        // Appended without checking whether a method with the same name and descriptor already
        // exists.
        classNode.methods.add(methodNode);
    }

    public static String getMappedMethodName(String owner, String name, String desc) {
        return FMLDeobfuscatingRemapper.INSTANCE.mapMethodName(owner, name, desc);
    }

    /**
     * Dumps class on location dumped_classes/com/example/Test.class
     *
     * @param className  name of class
     * @param classData  data of class
     */
    public static void dumpClass(String className, byte[] classData) {
        try {
            // For example, "a.b.C" is written to dumped_classes/a/b/C.class, relative to the
            // working directory. An existing file is overwritten. Errors are only printed.
            String path = className.replace('.', '/') + ".class";
            Path filePath = Paths.get("dumped_classes", path);
            Files.createDirectories(filePath.getParent());
            Files.write(filePath, classData);

        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads a class from byte array
     *
     * @param classData byte array
     * @return ClassNode
     */
    public static ClassNode readClass(byte[] classData) {
        ClassNode classNode = new ClassNode();
        ClassReader classReader = new ClassReader(classData);
        // Flags 0 keep frames and debug information from the input.
        classReader.accept(classNode, 0);
        return classNode;
    }

    /**
     * Writes a class to byte array
     *
     * @param classNode ClassNode
     * @return byte array
     */
    public static byte[] writeClass(ClassNode classNode) {
        // COMPUTE_FRAMES also recomputes max stack and locals. While finding common super types,
        // ClassWriter may load classes named in the code.
        ClassWriter classWriter = new ClassWriter(ClassWriter.COMPUTE_FRAMES | ClassWriter.COMPUTE_MAXS);
        classNode.accept(classWriter);
        return classWriter.toByteArray();
    }

    /**
     * Finds a method in a class
     *
     * @param classNode ClassNode
     * @param name      name of method
     * @param desc      description of method
     * @return MethodNode
     */
    public static MethodNode findMethod(ClassNode classNode, String name, String desc) {
        // Matches on both name and descriptor and returns the first hit, or null.
        for (MethodNode method : classNode.methods) {
            if (method.name.equals(name) && method.desc.equals(desc)) {
                return method;
            }
        }
        return null;
    }

    /**
     * Removes a method from a class
     *
     * @param classNode classNode to modify
     * @param name      name of method to remove
     * @param desc      description of method to remove
     */
    public static boolean removeMethod(ClassNode classNode, String name, String desc) {
        // Removes only the first match. The result tells whether anything was removed.
        Iterator<MethodNode> iterator = classNode.methods.iterator();
        while (iterator.hasNext()) {
            MethodNode method = iterator.next();
            if (method.name.equals(name) && method.desc.equals(desc)) {
                iterator.remove();
                return true;
            }
        }
        return false;
    }

    /**
     * Modifies a method in a class
     *
     * @param classNode       classNode to modify
     * @param oldName         name of method to modify
     * @param oldDesc         description of method to modify
     * @param newAccess       new access
     * @param newName         new name of method
     * @param newDescriptor   new description of method
     * @param newSignature    new signature of method
     * @param newExceptions   new exceptions of method
     * @param newInstructions new instructions of method
     * @param newMaxStack     new max stack of method
     * @param newMaxLocals    new max locals of method
     */
    public static void modifyMethod(ClassNode classNode, String oldName, String oldDesc, int newAccess, String newName, String newDescriptor,
                                    String newSignature, String[] newExceptions, InsnList newInstructions, int newMaxStack, int newMaxLocals) {
        // If nothing matches, the class is left unchanged without any signal. A match is removed
        // and its replacement is appended at the end of the method list.
        MethodNode oldMethod = findMethod(classNode, oldName, oldDesc);
        if (oldMethod != null) {
            classNode.methods.remove(oldMethod);
            addMethod(classNode, newAccess, newName, newDescriptor, newSignature, newExceptions, newInstructions, newMaxStack, newMaxLocals);
        }
    }

    /**
     * Adds a field to a class
     *
     * @param classNode  classNode to modify
     * @param access     access of field
     * @param name       name of field
     * @param descriptor description of field
     * @param signature  signature of field
     */
    public static void addField(ClassNode classNode, int access, String name, String descriptor, String signature, Object value) {
        // The JVM applies value as an initial constant only for static fields.
        FieldNode fieldNode = new FieldNode(access, name, descriptor, signature, value);
        classNode.fields.add(fieldNode);
    }

    /**
     * Finds a field in a class
     *
     * @param classNode ClassNode
     * @param name      name of field
     * @param desc      description of field
     * @return FieldNode
     */
    public static FieldNode findField(ClassNode classNode, String name, String desc) {
        for (FieldNode field : classNode.fields) {
            if (field.name.equals(name) && field.desc.equals(desc)) {
                return field;
            }
        }
        return null;
    }

    /**
     * Removes a field from a class
     *
     * @param classNode classNode to modify
     * @param name      name of field to remove
     * @param desc      description of field to remove
     */
    public static boolean removeField(ClassNode classNode, String name, String desc) {
        Iterator<FieldNode> iterator = classNode.fields.iterator();
        while (iterator.hasNext()) {
            FieldNode field = iterator.next();
            if (field.name.equals(name) && field.desc.equals(desc)) {
                iterator.remove();
                return true;
            }
        }
        return false;
    }

    /**
     * Clones a method from one class to another
     *
     * @param sourceClassNode source classNode
     * @param targetClassNode target classNode
     * @param methodName      method name to clone
     * @param methodDesc      method description to clone
     */
    public static boolean cloneMethod(ClassNode sourceClassNode, ClassNode targetClassNode, String methodName, String methodDesc) {
        MethodNode methodNode = findMethod(sourceClassNode, methodName, methodDesc);
        if (methodNode != null) {
            MethodNode clonedMethod = new MethodNode(methodNode.access, methodNode.name, methodNode.desc, methodNode.signature, methodNode.exceptions.toArray(new String[0]));
            // The source visits the clone, which copies its code into new instruction nodes with
            // the try-catch blocks, local variable tables, annotations and max sizes, so an edit to
            // one method does not show up in the other.
            methodNode.accept(clonedMethod);
            targetClassNode.methods.add(clonedMethod);
            return true;
        }
        return false;
    }

    /**
     * Adds an instruction to a method
     *
     * @param methodNode  MethodNode
     * @param instruction Instruction
     */
    public static void addInstruction(MethodNode methodNode, AbstractInsnNode instruction) {
        methodNode.instructions.add(instruction);
    }

    /**
     * Method to modify the class name
     *
     * @param classNode ClassNode
     * @param newName   new name of class
     */
    public static void changeClassName(ClassNode classNode, String newName) {
        // Only the class's own name changes. Descriptors and instructions that refer to the old
        // name are left unchanged.
        classNode.name = newName;
    }

    /**
     * Method to modify the field name
     *
     * @param classNode classNode to modify
     * @param oldName   old name of field
     * @param newName   new name of field
     * @param desc      description of field
     */
    public static boolean changeFieldName(ClassNode classNode, String oldName, String newName, String desc) {
        FieldNode fieldNode = findField(classNode, oldName, desc);
        if (fieldNode != null) {
            // Instructions that access the field under the old name are not updated.
            fieldNode.name = newName;
            return true;
        }
        return false;
    }

    /**
     * Method for replacing an instruction in a method
     *
     * @param methodNode     MethodNode
     * @param oldInstruction Old instruction
     * @param newInstruction New instruction
     */
    public static void replaceInstruction(MethodNode methodNode, AbstractInsnNode oldInstruction, AbstractInsnNode newInstruction) {
        // Inserting before removing keeps the old instruction's position as the anchor, so the new
        // one takes its exact place.
        methodNode.instructions.insertBefore(oldInstruction, newInstruction);
        methodNode.instructions.remove(oldInstruction);
    }

    /**
     * Adds an annotation to a class
     *
     * @param clazz              Class
     * @param annotationInstance Annotation instance
     * @return the class's node, read again from the class loader, with the annotation added
     */
    public static ClassNode addClassAnnotation(Class<?> clazz, Annotation annotationInstance) throws IOException {
        // The class bytes are read again from the class loader as a new ClassNode, and the
        // annotation is added to that node.
        ClassNode classNode = getClassNode(clazz);
        addClassAnnotation(classNode, annotationInstance.annotationType(), annotationInstance);
        return classNode;
    }

    /**
     * Adds an annotation to a method
     *
     * @param clazz              Class
     * @param methodName         Method name
     * @param annotationInstance Annotation instance
     * @return the class's node, read again from the class loader, with the annotation added
     * @throws RuntimeException If method not found
     */
    public static ClassNode addMethodAnnotation(Class<?> clazz, String methodName, Annotation annotationInstance) throws IOException {
        ClassNode classNode = getClassNode(clazz);
        // Matches on name only, so with overloads the first declared method is used.
        MethodNode methodNode = getMethodNode(classNode, methodName);
        if (methodNode != null) {
            addMethodAnnotation(methodNode, annotationInstance.annotationType(), annotationInstance);
        } else {
            throw new RuntimeException("Method not found: " + methodName);
        }
        return classNode;
    }

    /**
     * Adds an annotation to a field
     *
     * @param clazz              Class
     * @param fieldName          Field name
     * @param annotationInstance Annotation instance
     * @return the class's node, read again from the class loader, with the annotation added
     * @throws RuntimeException If field not found
     */
    public static ClassNode addFieldAnnotation(Class<?> clazz, String fieldName, Annotation annotationInstance) throws IOException {
        ClassNode classNode = getClassNode(clazz);
        FieldNode fieldNode = getFieldNode(classNode, fieldName);
        if (fieldNode != null) {
            addFieldAnnotation(fieldNode, annotationInstance.annotationType(), annotationInstance);
        } else {
            throw new RuntimeException("Field not found: " + fieldName);
        }
        return classNode;
    }

    /**
     * Adds an annotation to a class
     *
     * @param classNode          ClassNode
     * @param annotationClass    Annotation class
     * @param annotationInstance Annotation instance
     */
    public static void addClassAnnotation(ClassNode classNode, Class<? extends Annotation> annotationClass, Annotation annotationInstance) {
        AnnotationNode annotationNode = createAnnotationNode(annotationClass, annotationInstance);
        // ASM leaves this list null until something is added.
        if (classNode.visibleAnnotations == null) {
            classNode.visibleAnnotations = new ArrayList<>();
        }
        // The node always goes into the runtime-visible list, whatever the annotation's declared
        // retention.
        classNode.visibleAnnotations.add(annotationNode);
    }

    /**
     * Adds an annotation to a method
     *
     * @param methodNode         MethodNode
     * @param annotationClass    Annotation class
     * @param annotationInstance Annotation instance
     */
    public static void addMethodAnnotation(MethodNode methodNode, Class<? extends Annotation> annotationClass, Annotation annotationInstance) {
        AnnotationNode annotationNode = createAnnotationNode(annotationClass, annotationInstance);
        if (methodNode.visibleAnnotations == null) {
            methodNode.visibleAnnotations = new ArrayList<>();
        }
        methodNode.visibleAnnotations.add(annotationNode);
    }

    /**
     * Adds an annotation to a field
     *
     * @param fieldNode          FieldNode
     * @param annotationClass    Annotation class
     * @param annotationInstance Annotation instance
     */
    public static void addFieldAnnotation(FieldNode fieldNode, Class<? extends Annotation> annotationClass, Annotation annotationInstance) {
        AnnotationNode annotationNode = createAnnotationNode(annotationClass, annotationInstance);
        if (fieldNode.visibleAnnotations == null) {
            fieldNode.visibleAnnotations = new ArrayList<>();
        }
        fieldNode.visibleAnnotations.add(annotationNode);
    }

    /**
     * Creates annotation node
     *
     * @param annotationClass    annotation class
     * @param annotationInstance annotation instance
     * @return annotation node
     */
    private static AnnotationNode createAnnotationNode(Class<? extends Annotation> annotationClass, Annotation annotationInstance) {
        String descriptor = Type.getDescriptor(annotationClass);
        AnnotationNode annotationNode = new AnnotationNode(descriptor);

        // Every element is read from the instance, including elements left at their default
        // values. A reflection failure is wrapped in a RuntimeException.
        for (Method method : annotationClass.getDeclaredMethods()) {
            try {
                Object value = method.invoke(annotationInstance);
                annotationNode.visit(method.getName(), toAnnotationNodeValue(value));
            } catch (Exception e) {
                throw new RuntimeException("Failed to extract annotation value", e);
            }
        }

        return annotationNode;
    }

    /**
     * Turns a reflected element value into the form AnnotationNode stores: an enum constant as its
     * descriptor and name, a Class as its Type, a nested annotation as its node, and an array of
     * these (or of Strings) as a list. Primitives, Strings and primitive arrays pass unchanged.
     */
    private static Object toAnnotationNodeValue(Object value) {
        if (value instanceof Enum) {
            return new String[] { Type.getDescriptor(((Enum<?>) value).getDeclaringClass()), ((Enum<?>) value).name() };
        } else if (value instanceof Class) {
            return Type.getType((Class<?>) value);
        } else if (value instanceof Annotation) {
            return createAnnotationNode(((Annotation) value).annotationType(), (Annotation) value);
        } else if (value instanceof Object[]) {
            List<Object> values = new ArrayList<>();
            for (Object element : (Object[]) value) {
                values.add(toAnnotationNodeValue(element));
            }
            return values;
        }
        return value;
    }

    /**
     * Get ClassNode from class
     *
     * @param clazz Class
     * @return ClassNode
     */
    public static ClassNode getClassNode(Class<?> clazz) throws IOException {
        // For example, a.b.C becomes the resource a/b/C.class. A missing resource throws an
        // IOException.
        String className = clazz.getName().replace('.', '/') + ".class";
        try (InputStream classStream = clazz.getClassLoader().getResourceAsStream(className)) {
            if (classStream == null) {
                throw new IOException("Class not found: " + className);
            }
            ClassReader classReader = new ClassReader(classStream);
            ClassNode classNode = new ClassNode();
            classReader.accept(classNode, 0);
            return classNode;
        }
    }

    /**
     * Method to get method node
     *
     * @param classNode ClassNode
     * @param methodName Method name
     * @return Method node
     */
    public static MethodNode getMethodNode(ClassNode classNode, String methodName) {
        // Name-only match; returns the first in declaration order, or null.
        for (MethodNode methodNode : classNode.methods) {
            if (methodNode.name.equals(methodName)) {
                return methodNode;
            }
        }
        return null;
    }

    /**
     * Method to get field node
     *
     * @param classNode ClassNode
     * @param fieldName Field name
     * @return Field node
     */
    public static FieldNode getFieldNode(ClassNode classNode, String fieldName) {
        for (FieldNode fieldNode : classNode.fields) {
            if (fieldNode.name.equals(fieldName)) {
                return fieldNode;
            }
        }
        return null;
    }

    /**
     * Gets a boolean annotation parameter value by key
     *
     * @param annotation AnnotationNode to search in
     * @param key        parameter name
     * @return parameter value or null if not found
     */
    public static Boolean getAnnotationValue(AnnotationNode annotation, String key) {
        // values alternates name and value, for example [k0, v0, k1, v1], so the loop steps by 2.
        // It returns null when there are no values or the key is absent. A value that is not a
        // Boolean throws ClassCastException.
        if (annotation.values != null) {
            for (int i = 0; i < annotation.values.size(); i += 2) {
                String annotationKey = (String) annotation.values.get(i);
                if (annotationKey.equals(key)) {
                    return (Boolean) annotation.values.get(i + 1);
                }
            }
        }
        return null;
    }

    /**
     * Finds the return instruction in the method
     *
     * @param instructions InsnList to search for return instruction
     * @return AbstractInsnNode of return instruction or null if not found
     */
    public static AbstractInsnNode findReturnInstruction(final InsnList instructions) {
        // Only the void RETURN opcode matches. IRETURN, ARETURN and the other typed returns are
        // not found. Returns the first match in list order.
        for (AbstractInsnNode insn : instructions.toArray()) {
            if (insn.getOpcode() == Opcodes.RETURN) {
                return insn;
            }
        }
        return null;
    }

    /**
     * Throws so the class cannot be instantiated even through reflection.
     */
    private ASMUtils() {
        throw new UnsupportedOperationException("This is a utility class and cannot be instantiated");
    }

}
