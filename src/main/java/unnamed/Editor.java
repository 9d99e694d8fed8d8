/*
 * Draws one text canvas: a background chosen through dialogs, then a text string turned into a
 * shape and painted centered in one of several rendering styles. The public menu handlers
 * (EditText, RenderChange, getFontSize, getFontColor, getFontStyle, setBackground) open dialogs,
 * store the results in fields and set a slot of request. paint then reads request to decide what
 * to draw. Font settings reach FontShape and PThreeD through the arrays fargs and TDargs, which
 * hold the same dim and farg arrays that resetArgs refreshes before each paint. Most handlers end
 * by repainting JFont.frame, so that static frame must already exist.
 */
package unnamed;

import dialog.DCSize;
import dialog.DCanvas;
import dialog.DColor;
import dialog.DFColor;
import dialog.DFSize;
import dialog.DGradient;
import dialog.DText;
import dialog.DThreed;

import java.awt.AlphaComposite;
import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Paint;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.Shape;
import java.awt.Stroke;

import javax.swing.JPanel;
import javax.swing.border.SoftBevelBorder;

import painter.FontShape;
import painter.NightSky;
import painter.PText;
import painter.PThreeD;

import setter.SGradient;
import setter.SImage;
import setter.STexture;

import tools.FontFile;

public class Editor extends JPanel implements Cloneable{

//------------------------------------------------------------------------------
//  Parameters of Canvas variables.
//------------------------------------------------------------------------------
  private            int w = 0;
  /**
   * Canvas width and height in pixels. The constructors set them from the size dialog, and
   * resetArgs overwrites them from the component size at every paint.
   */
  private            int h = 0;
  /**
   * Holds {width, height} and is the same array object as fargs[0] and TDargs[0]. Writing into it
   * here is therefore seen by FontShape and PThreeD without reassigning those slots.
   */
  private            int[]    dim          ={0, 0};
  /**
   * Selects the branch in BGPaint: Color, Texture, Image, Gradient or NightSky. Any other value
   * paints no background there.
   */
  private         String BGType       ="Color";
  /**
   * Gradient name from the gradient dialog. Diamond_Gradient is painted as four rectangles, and
   * any other name goes to SGradient.setGradient.
   */
  private         String BGGradient   ="";
  private          Color BGColor      =Color.white;
  private          Paint BGTexture    =Color.white;
  private          Image BGImage;
//------------------------------------------------------------------------------
//  Parameters of Rendering variables.
//------------------------------------------------------------------------------
  private         String rtype       ="Fill";

  /**
   * Three paint requests read by paint. Slot 0 set to Init fills with BGColor, slot 1 set to
   * Background runs BGPaint, and slot 2 set to Edit or FontStyle paints the background and the
   * text. Slot 0 is never reassigned in this class, so every paint starts with the BGColor fill.
   */
  private        String[] request         ={"Init", "", ""};
//------------------------------------------------------------------------------
//  Parameters of Render variables.
//------------------------------------------------------------------------------
  private           float sx         ,sy;
  /**
   * The texture of Texture text rendering; the backgrounds keep their own paints.
   */
  private          Paint paint      =Color.white;
  private         Color[]  BGGradientColors ={Color.white,Color.white};
  /**
   * Rectangles and paints for the four parts of a diamond gradient. BGPaint overwrites them on
   * each such paint, so the initial blue and red paints are replaced before they are used there.
   */
  private      Rectangle[] diar      ={null,null,null,null};
  private          Paint[] diap      ={Color.blue,Color.red,Color.blue,Color.red};

  /**
   * The text to render. FontShape and PThreeD get it from fargs[1] and TDargs[1], not from this
   * field.
   */
  private         String  str       = "";
  private         String  fname     = "Arial";
  private            int  fsize     = 8;
  private            int  fstyle    = 0;
  private          Color  fc        = Color.black;
  private          Shape  shape;
  private          Image  img;
  /**
   * Sizing mode, one of Option, Justification or Maximum as handled in getFontSize.
   */
  private         String  sizetype  = "Justification";//Option
  /**
   * Holds {size, style} and starts as {8, 0}. The same array is fargs[4] and TDargs[4], and
   * resetArgs rewrites it from fsize and fstyle before every paint.
   */
  private          int[]  farg      ={fsize, fstyle};
  /**
   * Holds references to dim and farg, but only copies of the String values. When str, fname or
   * sizetype is reassigned, its entry here and in TDargs must be updated by hand.
   */
  private          Object fargs[] ={dim,str,fname,sizetype,farg};
  /**
   * fill_c and draw_c are the colors of the Fill, Draw and FillAndDraw styles. color_A and color_B
   * are the two ends of the Gradient style and stay null until setRendering fills them.
   */
  private          Color  fill_c    =Color.black,draw_c=Color.black,color_A,color_B;
  private         Stroke  stroke    =new BasicStroke(2.5f);
  /**
   * Offsets and alpha for the 3D style. They are copied once into descents as {-10, 10, 200}, so
   * later changes to these ints do not reach descents.
   */
  private            int  xdescent  =-10,ydescent=10, alpha =200;
  private          Color  c_cross   =new Color(255,255,255,alpha);
  private          Color  tdc[]     ={Color.blue,Color.cyan};
  private            int  descents[]={xdescent,ydescent,alpha};
  /**
   * Argument list for PThreeD. The first five entries mirror fargs, followed by the 3D colors and
   * the descents that setRendering replaces.
   */
  private         Object  TDargs[]  ={dim,str,fname,sizetype,farg,tdc,descents} ;


  /**
   * Asks the size dialog for the canvas size and stores it in w, h and dim before sizing the
   * panel.
   */
  public Editor(){
    setBorder( new SoftBevelBorder(SoftBevelBorder.LOWERED) );
//..............................................................................
//  Editor for JFont is needed for Canvas Size.
//..............................................................................
    DCSize dcs  = new DCSize();
    int[]  size = dcs.getSizeArg();
    w = dim[0] = size[0];
    h = dim[1]  = size[1];
    setSize( new Dimension(w,h) );
    setVisible(true);
  }

  /**
   * Used when a text or background command arrives with no canvas open. It checks the font files,
   * then asks for a size through the Warning form of the size dialog. Only w and h are set here;
   * dim is filled from the panel size by resetArgs on the first paint.
   */
  public Editor(String s){
    setBorder(new SoftBevelBorder(SoftBevelBorder.LOWERED));
//..............................................................................
//  1.checking the availability of font files.
//..............................................................................
    FontFile   t = new FontFile();
    t.isAvailableFontFile();
//..............................................................................
//  2.editing Image Size for Canvas.
//..............................................................................
    DCSize dcs = new DCSize("Warning");
    int[]  size  = dcs.getSizeArg("Warning");
    w    = size[0];
    h    = size[1];
    setSize( new Dimension(w,h) );
    setVisible(true);
  }

  /**
   * Paints the background for BGType over the full w by h area, using the stored color, texture,
   * image or gradient, or a NightSky drawing.
   */
  private void BGPaint(Graphics2D g2){

    if(BGType.equals("Color")){
      g2.setColor(BGColor);
      g2.fillRect(0,0,w,h);
    }

    else if(BGType.equals("Texture")){
      g2.setPaint(BGTexture);
      g2.fill(new Rectangle(w,h));
    }

    else if(BGType.equals("Image")){
      g2.drawImage(BGImage, 0, 0, w,h, this);
    }

    else if(BGType.equals("Gradient")){
      // For Diamond_Gradient, SGradient returns an Object pair: obj[0] holds rectangles and obj[1]
      // holds paints.
      if(BGGradient.equals("Diamond_Gradient")){
        SGradient g = new SGradient(this);
        Object[] obj = (Object[])g.DiamondGradient(BGGradientColors);

        Rectangle[] rects = (Rectangle [])obj[0];
        Paint[]      paints  = (Paint[])obj[1];

        // The loop copies and fills exactly four entries, so both returned arrays must have at
        // least four.
        for(int i=0; i<4; i++){
          diar[i] = rects[i];
          diap[i]  = paints[i];
          g2.setPaint(diap[i]);
          g2.fill(diar[i]);
        }
      }
      else {
        SGradient g = new SGradient(this);
        // The gradient is set on g2 alone, so the texture of Texture text stays as it was.
        Paint gradient = g.setGradient(BGGradient,BGGradientColors);
        g2.setPaint( gradient );
        g2.fill(new Rectangle(w,h));
      }
    }
    else if(BGType.equals("NightSky")){
      // Only the NightSky constructor is called, with g2 and the canvas size; the object is not
      // kept.
      new NightSky(g2,w,h);
    }
  }

  /**
   * Runs the text dialog seeded with the current text, then the rendering-type and size steps.
   * Gradient and 3DStyle also go on to their color dialogs here, while the other styles keep their
   * earlier colors until Color is chosen.
   */
  public void EditText(){
//..............................................................................
//  Editing Font String.
//..............................................................................
    DText dt=new DText();
    String[] sarg = dt.getTextArgs( str );
    // A null result means Cancel or a closed dialog, so the text and font stay as they were.
    if(sarg == null) return;
    str = sarg[0];
    // Strings are stored in fargs and TDargs by value, so the new text must be written back here.
    fargs[1] = str;
    TDargs[1] = str;
    fname = sarg[1];
    fargs[2] = fname;
    TDargs[2] = fname;
    JFont.frame.repaint();

//..............................................................................
//  Setting possitive font size.
//..............................................................................
    rtype =  dt.getRenderingType( );
    DFSize dfs = new DFSize();
    fsize = dfs.getJustifySize(this,str);
    farg[0] = fsize;

    if(rtype.equals("Gradient") || rtype.equals("3DStyle")) setRendering();
    // With slot 2 set to Edit, every later paint draws both the background and the text.
    request[2] = "Edit";
    JFont.frame.repaint();

  }

  /**
   * Asks for a new rendering type, then opens that type's settings dialog through setRendering,
   * which also repaints the frame.
   */
  public void RenderChange(){

    DText dt = new DText();
    rtype = dt.getRenderingType();
    setRendering();
    request[2] = "Edit";
  }

  /**
   * Builds the glyph outline from fargs, moves g2 so the outline is centered, then paints it with
   * the painter for rtype. 3DStyle uses PThreeD with TDargs instead of PText, and an rtype with no
   * branch draws no text.
   */
  private void TextPaint(Graphics2D g2){
    FontShape fs =new FontShape(fargs);
    shape =fs.getShape(g2);

    g2=getG2Translate(g2,shape);
    if(rtype.equals("Fill")){
      PText pt = new PText(this,w,h);
      pt.fillFontShape(g2,shape,fill_c);
    }
    else if(rtype.equals("Draw")){
      PText pt = new PText(this,w,h);
      pt.drawFontShape(g2,shape,draw_c);
    }
    else if(rtype.equals("FillAndDraw")){
      PText pt = new PText(this,w,h);
      pt.fillAndDraw(g2,shape, fill_c, draw_c, stroke);
    }
    else if(rtype.equals("Texture")){
      PText pt = new PText(this,w,h);
      pt.fillTextureShape(g2,shape,paint,stroke,draw_c);
    }
    else if(rtype.equals("Image")){
      PText pt = new PText(this,w,h);
      pt.fillFontWithImage(g2,shape,img,draw_c);
    }
    else if(rtype.equals("Gradient")){
      PText pt = new PText(this,w,h);
      pt.gradientPaint(g2,shape,color_A,color_B);
    }
    else if(rtype.equals("3DStyle")){
      PThreeD pt3D = new PThreeD(TDargs);
      pt3D.ThreeDPaint(g2,shape);
    }
  }

  /**
   * Clears the w by h area and turns on antialiasing and quality rendering for all drawing that
   * follows in this paint.
   */
  private Graphics2D g2init(Graphics gra){
    Graphics2D g2= (Graphics2D) gra;
//..............................................................................
//      Clearing Drawing Board etc.
//..............................................................................
    g2.clearRect(0,0,w,h);
    g2.setRenderingHint( RenderingHints.KEY_ANTIALIASING,
                         RenderingHints.VALUE_ANTIALIAS_ON );
    g2.setRenderingHint( RenderingHints.KEY_RENDERING,
                         RenderingHints.VALUE_RENDER_QUALITY );
    return g2;
  }

  /**
   * Opens the color or paint dialog that matches the current rtype through setRendering, then
   * marks the text for repainting.
   */
  public void getFontColor(){
//..............................................................................
//  Editing font color.
//..............................................................................
    setRendering();
    request[2]  = "Edit";
  }

  /**
   * Asks for a sizing mode and computes fsize from it. Option lets the user enter a size starting
   * from the current one, Justification fits str to the canvas, and Maximum uses str, the font
   * name, the style and the current size. Any other mode leaves fsize as it was.
   */
  public void getFontSize(){
//..............................................................................
//  Editing font size.
//..............................................................................
    DFSize dfs = new DFSize();
    sizetype = dfs.getSizeType();
    fargs[3] = sizetype;
    TDargs[3] = sizetype;

    if(sizetype.equals("Option")){
      fsize     = dfs.getFontSize(fsize);
      farg[0]   = fsize;
    }
    else if(sizetype.equals("Justification")){
      fsize     = dfs.getJustifySize(this,str);
      farg[0]   = fsize;
    }
    else if(sizetype.equals("Maximum")){
      fsize = dfs.getMaximumSize(this,str,fname,fstyle, fsize);
      farg[0] = fsize;
    }
    request[2]  = "Edit";
  }

  /**
   * Stores the chosen style in fstyle and farg[1] and sets slot 2 to FontStyle. paint handles
   * FontStyle like Edit, with an extra font step.
   */
  public void getFontStyle(){
//..............................................................................
//  Editing font style.
//..............................................................................
    DText dt  = new DText();
    fstyle    = dt.getFontStyle();
    farg[1]   = fstyle;
    fargs[4]  = farg;
    request[2] = "FontStyle";
  } 

  /**
   * Translates g2 so the shape's bounding box is centered horizontally, with the origin half the
   * box height below the middle. For w=540, h=360 and a 200 by 60 box, the move is (170, 210). The
   * translation stays on the g2 that TextPaint goes on to draw with.
   */
  private Graphics2D getG2Translate(Graphics2D g2,Shape shape){
//..............................................................................
//  Getting Bounds etc to Translation for being at center.
//..............................................................................
    g2.translate(0,0);
    g2.setComposite( AlphaComposite.SrcOver );
    Rectangle r = shape.getBounds();
    g2.translate(w*0.5-r.width*0.5,h*0.5+r.height*0.5);
    return g2;
  }

  /**
   * Refreshes the size and font arguments, clears the canvas, then paints according to request.
   * Each slot is tested on its own, so when slot 1 is Background and slot 2 is Edit, BGPaint runs
   * twice before the text.
   */
  public void paint(Graphics gra){

    resetArgs();
    Graphics2D g2=g2init(gra);


    if(request[0].equals("Init")){
      gra.setColor(BGColor);
      gra.fillRect(0,0,w,h);
    }
    if(request[ 1 ].equals("Background")){
      BGPaint(g2);
    }
    if(request[ 2 ].equals("Edit")){
      BGPaint(g2);TextPaint(g2);
    }
    else if(request[ 2 ].equals("FontStyle")){
      BGPaint(g2);
      // A zero-size font named fname is set on gra, and an empty string is drawn at (w, h) before
      // the text, so these two lines put nothing visible on the canvas.
      gra.setFont(new Font(fname,Font.PLAIN,0));
      gra.drawString("",w,h);
      TextPaint(g2);
    }
  }

  /**
   * Copies the current panel size into w, h and dim, and fsize and fstyle into farg. As a result,
   * a resized frame recenters the text and the shared arrays carry the latest font values.
   */
  private void resetArgs(){
    Dimension d = this.getSize();
    dim[0] = w     = d.width;
    dim[1] = h     = d.height;
    fargs[0]       = dim;
    farg[0]        = fsize;
    farg[1]        = fstyle;
    fargs[4]       = farg;
  }

  /**
   * Overload with no arguments. It asks for a background type and its settings, then sets slot 1
   * so the next paint draws that background. For Color it also calls the inherited
   * setBackground(Color), which changes the panel's own background.
   */
  public void setBackground(){
    DCanvas dc = new DCanvas();
    String lastType = BGType;
    BGType = dc.getBGArg();

    if(BGType.equals("Color")){
      DColor dc1 = new DColor();
      BGColor = dc1.getColor();
      this.setBackground(BGColor);
    }

    else if(BGType.equals("Texture")){
      STexture st = new STexture(this);
      Paint texture = st.setTexture();
      // A null result returns before request[1] is set and with the last type back, so a
      // cancelled choice leaves the background as it was.
      if(texture == null){ BGType = lastType; return; }
      BGTexture = texture;
    }

    else if(BGType.equals("Image")){
      SImage si = new SImage(this);
      Image image = si.setImage();
      if(image == null){ BGType = lastType; return; }
      BGImage = image;
    }

    else if(BGType.equals("Gradient")){
      DGradient dg  = new DGradient( );
      BGGradient    = dg.getGradientTypeArg( );
      BGGradientColors = dg.getColor();
    }
    else if(BGType.equals("3DStyle")){
    }
    request[ 1 ] = "Background";
  }

  /**
   * Opens the dialog that matches rtype and stores its result in the field that TextPaint reads
   * for that style, then repaints the frame.
   */
  public void setRendering(){

    if     (rtype.equals("Fill")){
      DColor dc = new DColor();
      fill_c = dc.getColor();
    }
    else if(rtype.equals("Draw")){
      DColor dc = new DColor();
      draw_c = dc.getColor();
    }
    else if(rtype.equals("FillAndDraw")){
      DFColor dfc = new DFColor();
      Color[] c = dfc.getColor();
      fill_c = c[0]; draw_c = c[1];
    }
    else if(rtype.equals("Texture")){
      STexture st = new STexture(this);
      paint = st.setTexture();
    }
    else if(rtype.equals("Image")){
      SImage si = new SImage(this);
      img = si.setImage();
    }
    else if(rtype.equals("Gradient")){
      DGradient g = new DGradient();
      Color[] c = g.getColor();
      color_A = c[0];
      color_B = c[1];
    }
    else if(rtype.equals("3DStyle")){
      DThreed dt      = new DThreed();
      tdc             = dt.getColor();
      descents        = dt.getDescents();

      // tdc and descents were just reassigned, so the TDargs slots point to the previous arrays
      // until these two lines update them.
      TDargs[5]       = tdc;
      TDargs[6]       = descents;
    }
    JFont.frame.repaint();
  }

}
