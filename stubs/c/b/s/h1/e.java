// Stand-in for the UI framework's layouts (obfuscated c.b.s.h1.e): layouts are not computed.
package c.b.s.h1;

public class e {
}
